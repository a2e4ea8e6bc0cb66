// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.context;

/** The context of a WL function call; nothing is kept for it here. */
public class WDContexte {
	public void end() {
	}
}
