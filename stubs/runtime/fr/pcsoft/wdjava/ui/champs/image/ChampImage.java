// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs.image;

import android.graphics.Matrix;
import android.widget.ImageView;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Rect;

/** An image field: its view shows the image as the view's image matrix places it. */
public class ChampImage extends WDObjet {
	private final ImageView vue;

	public ChampImage(ImageView vue) {
		this.vue = vue;
	}

	public void convertRectViewToImage(Rect rect) {
		Matrix m = new Matrix();
		vue.getImageMatrix().invert(m);
		m.mapRect(rect);
	}

	public void convertRectImageToView(Rect rect) {
		vue.getImageMatrix().mapRect(rect);
	}
}
