// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDException extends RuntimeException implements IWDErreur {
	public WDException(String message) { super(message); }

	@Override public void catch_GEN() { WDAPIDialogue.info(getMessage()); }
	@Override public WDObjet getValeurRetour() { return WDObjet.NULL; }

	/** Start and end of a block with its own error handling; errors still reach the caller's catch. */
	public static void local() {}
	public static void reset() {}
}
