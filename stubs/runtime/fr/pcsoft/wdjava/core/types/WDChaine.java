// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** WL text. */
public class WDChaine extends WDObjet {
	private String s = "";

	public WDChaine() {}
	public WDChaine(String s) { set(s); }
	public WDChaine(boolean b) { set(b ? "1" : "0"); }

	/** Stores the text in this type's repertoire. */
	protected String convertir(String s) { return s; }
	private void set(String s) { this.s = s == null ? "" : convertir(s); }
	@Override public void setValeur(WDObjet v) { set(val(v).getString()); }
	@Override public String getString() { return s; }
	@Override public double getDouble() { return val(s); }
	@Override public boolean getBoolean() { return val(s) != 0; }
	@Override public boolean isNumerique() { return false; }

	/** WL Val: the number the text starts with (after spaces), 0 when none. */
	public static double val(String s) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*([-+]?(\\d+\\.?\\d*|\\.\\d+))").matcher(s);
		return m.find() ? Double.parseDouble(m.group(1)) : 0;
	}
}
