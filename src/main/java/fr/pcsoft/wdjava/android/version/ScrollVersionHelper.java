/*
 * Overrides the display size and scroll checks with calls available from Ice Cream Sandwich;
 * getInstance picks it for SDK levels from ICE_CREAM_SANDWICH up to but not including JELLY_BEAN.
 */
package fr.pcsoft.wdjava.android.version;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import logging.ErrorLogger;

import java.lang.reflect.Method;

public class ScrollVersionHelper extends HoneycombVersionHelper {

	public ScrollVersionHelper() {
		super();
	}

	@Override
	public Point getDisplaySize(boolean _bScreenSizeOnly) {
		Point point = new Point();
		Activity activite = ActivityHelper.getCurrentActivity();
		if (activite != null) {
			Display display = activite.getWindowManager().getDefaultDisplay();
			// For the full screen size, the raw width and height are read through reflection; any
			// failure is logged and the inherited measurement is returned instead.
			if (_bScreenSizeOnly) {
				try {
					/* récupération des 2 dimensions */
					Method methode  = Display.class.getMethod("getRawWidth");
					point.x = (Integer) methode.invoke(display);
					methode = Display.class.getMethod("getRawHeight");
					point.y = (Integer) methode.invoke(display);
				} catch(Exception e) {
					ErrorLogger.logError("Erreur durant la récupération de la résolution d'écran par introspection.",e);
					return super.getDisplaySize(_bScreenSizeOnly);					
				}
			} else {
				// getSize gives the area available to the application, excluding system
				// decorations.
				display.getSize(point);
			}
		}
		return point;
	}
	
	// méthodes disponibles sous Android 4.0 (ICE CREAM SANDWICH)
	
	@Override
	public final boolean canScrollHorizontally(View _view, int _direction) {
		// Declared final so later version helpers keep this direct delegation to the View.
		return _view.canScrollHorizontally(_direction);
	}
	@Override
	public final boolean canScrollVertically(View _view, int _direction) {
		return _view.canScrollVertically(_direction);
	}
}
