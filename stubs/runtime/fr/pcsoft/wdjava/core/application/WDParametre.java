// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** Passing of a procedure parameter. */
public final class WDParametre {
	/** Type code of Unicode text. */
	private static final int CHAINE = 16;

	private WDParametre() {}

	/** The argument as the declared type: a text parameter receives text; a local one receives a copy. */
	public static WDObjet traiterParametre(WDObjet v, int rang, boolean local, int type) {
		if (type == CHAINE && (local || !(v.getValeur() instanceof WDChaine))) return new WDChaineU(v.getString());
		return v;
	}
}
