// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.ui.UiException;
import fr.pcsoft.wdjava.ui.dessin.peintre.ImagePeintre;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Point;

/** What the drawing functions draw on. */
public interface CibleDessin {
	ImageMemoire getImageMemoire(int mode);

	/** The target's painter; on a copy of its image when asked. */
	ImagePeintre getImagePeintre(int mode, boolean copie);

	void setImagePeintre(ImagePeintre peintre);

	/** Maps the quadrilateral onto the whole image, or onto the points of taille when given. */
	void redresser(Point[] perspective, Point[] taille) throws UiException;
}
