// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** Real number. */
public class WDReel extends WDObjet implements Numerique {
	private double d;

	public WDReel() {}
	public WDReel(double d) { this.d = d; }

	@Override public void setValeur(WDObjet v) { d = val(v).getDouble(); }
	@Override public String getString() { return texte(d); }
	@Override public double getDouble() { return d; }
	@Override public boolean getBoolean() { return d != 0; }
	@Override public boolean isNumerique() { return true; }

	/** A number as WL writes it: no exponent, no trailing zeros. */
	static String texte(double d) { return d == 0 ? "0" : new java.math.BigDecimal(Double.toString(d)).stripTrailingZeros().toPlainString(); }
}
