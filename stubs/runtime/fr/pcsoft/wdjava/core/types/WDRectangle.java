// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Point;

/** The WL rectangle: position and size in pixels. */
public class WDRectangle extends Forme {
	private final int x, y, largeur, hauteur;

	public WDRectangle(int x, int y, int largeur, int hauteur) {
		this.x = x;
		this.y = y;
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public int getXCoord() { return x; }
	public int getYCoord() { return y; }
	public int getWidth() { return largeur; }
	public int getHeight() { return hauteur; }

	/** Top left, top right, bottom right, bottom left. */
	public Point[] getCornerPoints() {
		return new Point[] {new Point(x, y), new Point(x + largeur, y), new Point(x + largeur, y + hauteur), new Point(x, y + hauteur)};
	}
}
