// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class WDAPIZoneRepetee {
	/** Adds a row, which becomes current; returns its index. */
	public static WDObjet zoneRepeteeAjouteLigne(WDZoneRepetee zone) {
		return new WDEntier4(zone.ajouteLigne());
	}

	/** Removes the current row. */
	public static void zoneRepeteeSupprime(WDZoneRepetee zone) {
		zone.supprime();
	}
}
