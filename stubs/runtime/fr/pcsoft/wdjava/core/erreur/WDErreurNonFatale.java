// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDErreurNonFatale extends RuntimeException implements IWDErreur {
	public WDErreurNonFatale(String message) { super(message); }

	@Override public void catch_GEN() { WDAPIDialogue.info(getMessage()); }
	@Override public WDObjet getValeurRetour() { return WDObjet.NULL; }
}
