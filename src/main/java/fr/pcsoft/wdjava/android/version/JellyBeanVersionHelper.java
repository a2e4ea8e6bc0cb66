package fr.pcsoft.wdjava.android.version;

import android.animation.LayoutTransition;

/** Android 4.1 (JELLY_BEAN): layout transition types. */
public class JellyBeanVersionHelper extends ScrollVersionHelper {

	// méthodes disponibles sous Android 4.1 (JELLY BEAN)

	@Override
	public void setTransitionType(LayoutTransition _lt, int _type) {
		// Only enables the type. Nothing here disables one.
		_lt.enableTransitionType(_type);
	}
}
