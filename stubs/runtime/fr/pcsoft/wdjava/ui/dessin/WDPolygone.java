// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.types.Forme;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Point;

/** The WL polygon: its points in order. */
public class WDPolygone extends Forme {
	private final Point[] points;

	public WDPolygone(Point... points) {
		this.points = points;
	}

	public Point[] getPoints() {
		return points;
	}
}
