// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;

/** WL date and time functions; masks use AAAA, MM and JJ. */
public class WDAPIDate_Commun {
	protected WDAPIDate_Commun() {}

	public static WDObjet dateSys() { return new WDDate(); }
	public static WDObjet dateDuJour() { return new WDDate(); }
	/** "HHMMSSCC". */
	public static WDObjet maintenant() {
		java.time.LocalTime t = java.time.LocalTime.now();
		return new WDChaineU(String.format("%02d%02d%02d%02d", t.getHour(), t.getMinute(), t.getSecond(), t.getNano() / 10_000_000));
	}
	/** A date (or its text in a known mask) written with the mask; "" when it is no date. */
	public static WDObjet dateVersChaine(WDObjet date, String masque) {
		String d = WDDate.cle(date.getValeur());
		if (!d.matches("\\d{8}")) return new WDChaineU("");
		return new WDChaineU(masque.replace("AAAA", d.substring(0, 4)).replace("MM", d.substring(4, 6)).replace("JJ", d.substring(6)));
	}
	/** Text in any known mask to a date. */
	public static WDObjet chaineVersDate(String texte) { return date(WDDate.cle(new WDChaineU(texte))); }
	/** Text written with the mask to a date; an empty date when it does not fit the mask. */
	public static WDObjet chaineVersDate(String texte, String masque) {
		int a = masque.indexOf("AAAA"), m = masque.indexOf("MM"), j = masque.indexOf("JJ");
		texte = texte.trim();
		if (texte.length() < masque.length() || a < 0 || m < 0 || j < 0) return date("");
		String d = texte.substring(a, a + 4) + texte.substring(m, m + 2) + texte.substring(j, j + 2);
		return date(d.matches("\\d{8}") ? d : "");
	}
	private static WDObjet date(String aaaammjj) {
		WDDate d = new WDDate();
		d.setValeur(aaaammjj);
		return d;
	}
}
