// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** Boolean; as text "1" or "0", as number 1 or 0. */
public class WDBooleen extends WDObjet {
	private boolean b;

	public WDBooleen() {}
	public WDBooleen(boolean b) { this.b = b; }

	@Override public void setValeur(WDObjet v) { b = val(v).getBoolean(); }
	@Override public String getString() { return b ? "1" : "0"; }
	@Override public double getDouble() { return b ? 1 : 0; }
	@Override public boolean getBoolean() { return b; }
	@Override public boolean isNumerique() { return true; }
}
