// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

/** WL text functions; positions are 1-based, 0 means absent. */
public final class WDAPIChaine {
	private WDAPIChaine() {}

	/** Text of the same kind (ANSI or Unicode) as s. */
	private static WDObjet texte(WDObjet s, String t) {
		if (!(s.getValeur() instanceof WDChaineA)) return new WDChaineU(t);
		WDChaineA a = new WDChaineA();
		a.setValeur(t);
		return a;
	}

	public static WDObjet position(WDObjet s, WDObjet cherche) { return position(s, cherche, 1); }
	public static WDObjet position(WDObjet s, WDObjet cherche, int debut) {
		String t = s.getString(), c = cherche.getString();
		if (c.isEmpty() || debut > t.length()) return new WDEntier4(0);
		return new WDEntier4(t.indexOf(c, Math.max(debut, 1) - 1) + 1);
	}
	public static WDObjet milieu(WDObjet s, int debut, int longueur) {
		String t = s.getString();
		int d = Math.min(Math.max(debut, 1) - 1, t.length());
		return texte(s, t.substring(d, Math.min(t.length(), d + Math.max(longueur, 0))));
	}
	public static WDObjet gauche(WDObjet s, int n) {
		String t = s.getString();
		return texte(s, t.substring(0, Math.min(Math.max(n, 0), t.length())));
	}
	public static WDObjet droite(WDObjet s, int n) {
		String t = s.getString();
		return texte(s, t.substring(t.length() - Math.min(Math.max(n, 0), t.length())));
	}
	public static WDObjet taille(WDObjet s) { return new WDEntier4(s.getString().length()); }
	public static WDObjet remplace(WDObjet s, WDObjet ancien, WDObjet nouveau) {
		String a = ancien.getString();
		return texte(s, a.isEmpty() ? s.getString() : s.getString().replace(a, nouveau.getString()));
	}
	public static WDObjet minuscule(WDObjet s) { return texte(s, s.getString().toLowerCase(java.util.Locale.FRENCH)); }
	/** Without leading and trailing spaces, tabs and line breaks. */
	public static WDObjet sansEspace(WDObjet s) { return texte(s, s.getString().replaceAll("^[ \\t\\r\\n]+|[ \\t\\r\\n]+$", "")); }
	public static WDObjet val(WDObjet s) { return new WDReel(s.isNumerique() ? s.getDouble() : WDChaine.val(s.getString())); }
	public static WDObjet caract(int code) { return new WDChaineU(String.valueOf((char) code)); }
	public static WDObjet chaineOccurrence(WDObjet s, WDObjet cherche) {
		String t = s.getString(), c = cherche.getString();
		int n = 0;
		for (int i = c.isEmpty() ? -1 : t.indexOf(c); i >= 0; i = t.indexOf(c, i + c.length())) n++;
		return new WDEntier4(n);
	}
	/** ANSI (Windows-1252) text as Unicode; Unicode text stays as it is. */
	public static WDObjet ansiVersUnicode(WDObjet s) { return new WDChaineU(s.getString()); }
	/** Unicode text as ANSI (Windows-1252); what it cannot encode becomes '?'. */
	public static WDObjet UnicodeVersAnsi(WDObjet s) { return texte(new WDChaineA(), s.getString()); }
}
