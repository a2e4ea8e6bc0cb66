// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Date held as "AAAAMMJJ"; a new date is today. */
public class WDDate extends WDObjet {
	private static final Pattern AMJ = Pattern.compile("^(\\d{4})-?(\\d{2})-?(\\d{2})"), JMA = Pattern.compile("^(\\d{2})[/-](\\d{2})[/-](\\d{4})");
	private String s = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);

	public WDDate() {}

	@Override public void setValeur(WDObjet v) { s = cle(val(v)); }
	@Override public String getString() { return s; }
	@Override public double getDouble() { return WDChaine.val(s); }
	@Override public boolean getBoolean() { return !s.isEmpty(); }
	@Override public boolean isNumerique() { return false; }

	/** A date's "AAAAMMJJ"; for text in "AAAAMMJJ", "AAAA-MM-JJ", "JJ/MM/AAAA" or "JJ-MM-AAAA" the same; other text as it is. */
	public static String cle(WDObjet o) {
		String t = o.getString().trim();
		if (o instanceof WDDate) return t;
		Matcher m = AMJ.matcher(t);
		if (m.find()) return m.group(1) + m.group(2) + m.group(3);
		m = JMA.matcher(t);
		return m.find() ? m.group(3) + m.group(2) + m.group(1) : t;
	}
}
