package fr.pcsoft.wdjava.android.version;

import android.app.Activity;
import android.graphics.Point;

import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

/** Android 4.2 (JELLY_BEAN_MR1): the display's real size. */
public class JellyBeanMr1VersionHelper extends JellyBeanVersionHelper {

	// méthodes disponibles sous Android 4.2 (JELLY BEAN MR1)

	/**
	 * With _bScreenSizeOnly, the real size of the display (Display.getRealSize). Otherwise the size
	 * of ScrollVersionHelper. Returns (0,0) when there is no current activity.
	 */
	@Override
	public Point getDisplaySize(boolean _bScreenSizeOnly) {
		// Without the flag, the parent's size rules apply unchanged.
		if (!_bScreenSizeOnly)
			return super.getDisplaySize(_bScreenSizeOnly);
		Point point = new Point();
		Activity activite = ActivityHelper.getCurrentActivity();
		if (activite != null)
			activite.getWindowManager().getDefaultDisplay().getRealSize(point);
		return point;
	}
}
