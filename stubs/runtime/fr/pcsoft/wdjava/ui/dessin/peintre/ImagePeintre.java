// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.dessin.peintre;

import android.graphics.Bitmap;
import fr.pcsoft.wdjava.ui.UiException;
import java.io.FileOutputStream;
import java.io.IOException;

/** Paints on a bitmap. */
public class ImagePeintre {
	protected final Bitmap bmp;

	public ImagePeintre(Bitmap bmp) {
		this.bmp = bmp;
	}

	public Bitmap getBitmap() {
		return bmp;
	}

	/** Spreads (positive percentage, up to 4 times at 100) or narrows (down to grey at -100) the channels around 128. */
	public boolean modifierContraste(int pourcentage) {
		double f = Math.pow((100 + pourcentage) / 100.0, 2);
		int w = bmp.getWidth(), h = bmp.getHeight();
		int[] p = new int[w * h];
		bmp.getPixels(p, 0, w, 0, 0, w, h);
		for (int i = 0; i < p.length; i++) {
			int c = p[i] & 0xFF000000;
			for (int s = 0; s < 24; s += 8)
				c |= Math.max(0, Math.min(255, (int) Math.round(((p[i] >> s & 255) - 128) * f + 128))) << s;
			p[i] = c;
		}
		bmp.setPixels(p, 0, w, 0, 0, w, h);
		return true;
	}

	/** Saves the image to a file in the format named ("png", else JPEG). */
	public void save(String chemin, int qualite, int option, String format) throws UiException {
		try (FileOutputStream out = new FileOutputStream(chemin)) {
			bmp.compress("png".equalsIgnoreCase(format) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, qualite > 0 ? qualite : 100, out);
		} catch (IOException e) {
			throw new UiException(chemin, e.getMessage());
		}
	}
}
