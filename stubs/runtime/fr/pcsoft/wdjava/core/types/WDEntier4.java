// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** 4-byte integer. */
public class WDEntier4 extends WDObjet implements Numerique {
	private int i;

	public WDEntier4() {}
	public WDEntier4(int i) { this.i = i; }
	public WDEntier4(String s) { i = (int) WDChaine.val(s); }

	@Override public void setValeur(WDObjet v) { i = (int) (long) val(v).getDouble(); }
	@Override public String getString() { return Integer.toString(i); }
	@Override public double getDouble() { return i; }
	@Override public boolean getBoolean() { return i != 0; }
	@Override public boolean isNumerique() { return true; }
}
