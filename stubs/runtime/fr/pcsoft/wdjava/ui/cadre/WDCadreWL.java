// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.core.WDObjet;

/** A frame: a black line one pixel wide (the styles given to the factory are ignored). */
public class WDCadreWL extends WDObjet {
	public final int couleur = android.graphics.Color.BLACK, epaisseur = 1;

	public WDCadreWL() {
	}
}
