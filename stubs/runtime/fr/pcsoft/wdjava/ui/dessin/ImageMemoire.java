// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.dessin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDRectangle;
import fr.pcsoft.wdjava.ui.cadre.WDCadreWL;
import fr.pcsoft.wdjava.ui.dessin.peintre.ImagePeintre;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Point;

/** An image in memory that the drawing functions change in place. */
public class ImageMemoire extends ImagePeintre {
	public ImageMemoire(Bitmap bmp) {
		super(bmp);
	}

	/** Fills the rectangle with the background, then draws the frame (by default a plain one) inside its edges. */
	public void dessinerCadre(int x, int y, int l, int h, WDCadreWL cadre, WDFond fond) {
		Canvas c = new Canvas(bmp);
		Paint p = new Paint();
		if (fond != null) {
			p.setColor(fond.couleur);
			c.drawRect(x, y, x + l, y + h, p);
		}
		if (cadre == null)
			cadre = new WDCadreWL();
		float e = cadre.epaisseur / 2f;
		p.setColor(cadre.couleur);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(cadre.epaisseur);
		c.drawRect(x + e, y + e, x + l - e, y + h - e, p);
	}

	/** Box blur of the given radius, on the whole image or inside the shape (rectangle or polygon). */
	public void blur(WDObjet forme, int taille) {
		int w = bmp.getWidth(), h = bmp.getHeight();
		if (taille <= 0)
			return;
		int[] p = new int[w * h], q = new int[w * h], r = new int[w * h];
		bmp.getPixels(p, 0, w, 0, 0, w, h);
		passe(p, q, w, h, taille, 1, 0);
		passe(q, r, w, h, taille, 0, 1);
		Region zone = null;
		if (forme != null) {
			Point[] pts = forme instanceof WDRectangle ? ((WDRectangle) forme).getCornerPoints() : ((WDPolygone) forme).getPoints();
			Path path = new Path();
			path.moveTo(pts[0].x, pts[0].y);
			for (Point pt : pts)
				path.lineTo(pt.x, pt.y);
			path.close();
			zone = new Region();
			zone.setPath(path, new Region(0, 0, w, h));
		}
		for (int i = 0; i < p.length; i++)
			if (zone == null || zone.contains(i % w, i / w))
				p[i] = r[i];
		bmp.setPixels(p, 0, w, 0, 0, w, h);
	}

	/** Averages each pixel with its neighbours within the radius along (dx, dy), edges repeated. */
	private static void passe(int[] s, int[] d, int w, int h, int r, int dx, int dy) {
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				int[] t = new int[4];
				for (int k = -r; k <= r; k++) {
					int c = s[Math.max(0, Math.min(h - 1, y + k * dy)) * w + Math.max(0, Math.min(w - 1, x + k * dx))];
					for (int n = 0; n < 4; n++)
						t[n] += c >>> (8 * n) & 255;
				}
				int c = 0;
				for (int n = 0; n < 4; n++)
					c |= (t[n] / (2 * r + 1)) << (8 * n);
				d[y * w + x] = c;
			}
	}
}
