// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/** Placeholder of a global not yet allocated: any use of it is an error. */
public final class WDVarNonAllouee extends WDObjet {
	public static final WDObjet ref = new WDVarNonAllouee();

	private WDVarNonAllouee() {}
	@Override public WDObjet getValeur() { throw new WDException(Messages.getMessage("#VARIABLE_NON_ALLOUEE")); }
	@Override public void setValeur(WDObjet v) { getValeur(); }
}
