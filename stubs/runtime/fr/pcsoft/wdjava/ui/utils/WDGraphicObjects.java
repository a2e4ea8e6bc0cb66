// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.utils;

import android.graphics.PointF;
import android.graphics.RectF;
import fr.pcsoft.wdjava.core.types.WDRectangle;

public class WDGraphicObjects {
	public static class Point extends PointF {
		public Point(float x, float y) {
			super(x, y);
		}
	}

	/** A rectangle that Android's matrices can map in place. */
	public static class Rect extends RectF {
		public static Rect createFromRectWL(WDRectangle r) {
			Rect res = new Rect();
			res.set(r.getXCoord(), r.getYCoord(), r.getXCoord() + r.getWidth(), r.getYCoord() + r.getHeight());
			return res;
		}

		public WDRectangle toRectWL() {
			return new WDRectangle(Math.round(left), Math.round(top), Math.round(width()), Math.round(height()));
		}
	}
}
