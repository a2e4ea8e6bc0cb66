// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import fr.pcsoft.wdjava.core.exception.ParameterException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

/** Draws views into new bitmaps of their size. */
public class CaptureUtils {
	public static Bitmap captureView(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	public static Bitmap captureFenetre(Fenetre fen) throws ParameterException {
		View v = fen.getCompConteneur();
		if (v == null)
			throw new ParameterException(Messages.getMessage("FENETRE_NON_OUVERTE"));
		return captureView(v);
	}
}
