// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.parcours.chaine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/** FOR EACH STRING var OF source SEPARATED BY sep. */
public final class WDParcoursSousChaine implements IWDParcours {
	private final WDObjet variable;
	private final String[] morceaux;
	private int i;

	private WDParcoursSousChaine(WDObjet variable, String source, String sep) {
		this.variable = variable;
		morceaux = source.isEmpty() ? new String[0] : source.split(java.util.regex.Pattern.quote(sep), -1);
	}

	public static IWDParcours pourTout(WDObjet variable, WDObjet position, WDObjet compteur, WDObjet source, String sep, int options) {
		return new WDParcoursSousChaine(variable, source.getString(), sep);
	}

	@Override public boolean testParcours() {
		if (i >= morceaux.length) return false;
		variable.setValeur(morceaux[i++]);
		return true;
	}
	@Override public void finParcours() { i = morceaux.length; }
}
