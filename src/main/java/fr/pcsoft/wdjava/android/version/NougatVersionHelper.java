package fr.pcsoft.wdjava.android.version;

import android.app.Activity;

/** Android 7.0 (NOUGAT): multi-window mode. */
public class NougatVersionHelper extends LollipopVersionHelper {

	// méthodes disponibles sous Android 7.0 (NOUGAT)

	@Override
	public boolean isActivityInMultiWindow(Activity _activity) {
		// True when the activity is shown in split-screen or another multi-window mode.
		return _activity.isInMultiWindowMode();
	}
}
