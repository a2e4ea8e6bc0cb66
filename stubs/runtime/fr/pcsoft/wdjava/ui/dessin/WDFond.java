// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.WDObjet;

/** A background: a plain colour (WL colour, 0xBBGGRR as rvb gives it). */
public class WDFond extends WDObjet {
	public final int couleur;

	public WDFond(int couleurWL) {
		couleur = android.graphics.Color.rgb(couleurWL & 255, couleurWL >> 8 & 255, couleurWL >> 16 & 255);
	}
}
