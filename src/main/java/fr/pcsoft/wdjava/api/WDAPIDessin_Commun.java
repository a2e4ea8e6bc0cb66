package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.champs.image.ChampImage;
import fr.pcsoft.wdjava.ui.dessin.CibleDessin;
import fr.pcsoft.wdjava.ui.dessin.ImageMemoire;

/** What the drawing functions share: colours, and the image or field a parameter names. */
public class WDAPIDessin_Commun {
	/** The WL colour of red, green and blue: R + 256 G + 65536 B. */
	public static int rvb(int r, int v, int b) {
		// Each component is masked to 0–255 first: rvb(255, 0, 0) is 255, rvb(0, 0, 255) is
		// 16711680, and 256 wraps to 0.
		return (r & 255) | (v & 255) << 8 | (b & 255) << 16;
	}

	protected static ChampImage getChampImage(WDObjet valeur, int position) {
		// position is the parameter number shown in the error message.
		return verifie(valeur, position, ChampImage.class, "CHAMP_IMAGE");
	}

	/** The image of the drawing started by dDebutDessin; no drawing is ever started here. */
	protected static ImageMemoire getImageCourante() {
		return null;
	}

	protected static CibleDessin getCibleDessin(WDObjet valeur, int position) {
		return verifie(valeur, position, CibleDessin.class, "IMAGE");
	}

	/** The value as the type asked, or the parameter error for that position. */
	private static <T> T verifie(WDObjet valeur, int position, Class<T> type, String libelle) {
		// A null valeur raises the same error, with an empty type name.
		T res = valeur == null ? null : valeur.checkType(type);
		if (res == null)
			WDErreurManager.raiseError(Messages.getMessage("ERREUR_PASSAGE_PARAM", String.valueOf(position)), Messages.getMessage("CONVERSION_IMPOSSIBLE", valeur != null ? valeur.getNomType() : "", Messages.getLibelle(libelle)));
		return res;
	}
}
