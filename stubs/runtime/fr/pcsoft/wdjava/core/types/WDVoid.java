// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** No value (what a procedure without result returns). */
public class WDVoid extends WDObjet {
	public WDVoid(String nom) {}

	@Override public String getString() { return ""; }
	@Override public double getDouble() { return 0; }
	@Override public boolean getBoolean() { return false; }
	@Override public boolean isNumerique() { return false; }
}
