// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** A window, a field or a column, as persistence walks them. */
public interface UIObject {
	boolean isFenetre();
	boolean isColonne();
	boolean isChamp();
	/** The container: the window, or the field holding this one (a repeating zone). */
	UIObject getPere();
	String getName();
	WDFenetre getFenetreMere();
	void setNomNoeudPersistance(String nom, int typeSupport);
}
