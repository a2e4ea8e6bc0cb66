// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.dessin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.UiException;
import fr.pcsoft.wdjava.ui.dessin.peintre.ImagePeintre;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Point;

/** The WL Image type: a bitmap that can be drawn on. */
public class WDImage extends WDObjet implements CibleDessin {
	private Bitmap bmp;

	public WDImage(Bitmap bmp) {
		this.bmp = bmp.isMutable() ? bmp : bmp.copy(Bitmap.Config.ARGB_8888, true);
	}

	public ImageMemoire getImageMemoire(int mode) {
		return new ImageMemoire(bmp);
	}

	public ImagePeintre getImagePeintre(int mode, boolean copie) {
		return new ImagePeintre(copie ? bmp.copy(Bitmap.Config.ARGB_8888, true) : bmp);
	}

	public void setImagePeintre(ImagePeintre peintre) {
		bmp = peintre.getBitmap();
	}

	public void redresser(Point[] perspective, Point[] taille) throws UiException {
		int w = bmp.getWidth(), h = bmp.getHeight();
		if (taille == null)
			taille = new Point[] {new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
		float[] src = new float[8], dst = new float[8];
		for (int i = 0; i < 4 && i < perspective.length && i < taille.length; i++) {
			src[2 * i] = perspective[i].x;
			src[2 * i + 1] = perspective[i].y;
			dst[2 * i] = taille[i].x;
			dst[2 * i + 1] = taille[i].y;
		}
		Matrix m = new Matrix();
		if (perspective.length < 4 || taille.length < 4 || !m.setPolyToPoly(src, 0, dst, 0, 4))
			throw new UiException("D_REDRESSE", "setPolyToPoly");
		Bitmap source = bmp.copy(Bitmap.Config.ARGB_8888, false);
		new Canvas(bmp).drawBitmap(source, m, new Paint(Paint.FILTER_BITMAP_FLAG));
	}
}
