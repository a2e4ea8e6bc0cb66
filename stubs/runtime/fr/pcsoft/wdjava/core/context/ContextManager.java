// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.context;

public class ContextManager {
	public static WDContexte begin(String nomFonction, int type) {
		return new WDContexte();
	}
}
