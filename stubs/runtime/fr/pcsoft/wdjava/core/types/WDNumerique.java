// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** Fixed-point number with the given digits and decimals. */
public class WDNumerique extends WDObjet implements Numerique {
	private final int decimales;
	private BigDecimal n = BigDecimal.ZERO;

	public WDNumerique(int chiffres, int decimales) { this.decimales = decimales; }

	@Override public void setValeur(WDObjet v) { n = new BigDecimal(Double.toString(val(v).getDouble())).setScale(decimales, RoundingMode.HALF_UP); }
	@Override public String getString() { return WDReel.texte(n.doubleValue()); }
	@Override public double getDouble() { return n.doubleValue(); }
	@Override public boolean getBoolean() { return n.signum() != 0; }
	@Override public boolean isNumerique() { return true; }
}
