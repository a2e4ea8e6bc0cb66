// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.types.WDEntier4;

/** A WL colour: its value is the RGB integer. */
public class WDCouleurWL extends WDEntier4 {
	public WDCouleurWL() {}
}
