// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.WDObjet;

/** What generated code does with a caught WL error. */
public interface IWDErreur {
	/** Reports the error to the user. */
	void catch_GEN();
	/** The value the failing procedure returns. */
	WDObjet getValeurRetour();
}
