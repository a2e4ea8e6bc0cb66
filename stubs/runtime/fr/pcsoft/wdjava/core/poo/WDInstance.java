// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/** A variable holding an object; its value is the object's. */
public class WDInstance extends WDObjet {
	private final WDObjet objet;

	public WDInstance(WDObjet objet) { this.objet = objet; }

	@Override public WDObjet getValeur() { return objet.getValeur(); }
	@Override public void setValeur(WDObjet v) { objet.setValeur(v); }
}
