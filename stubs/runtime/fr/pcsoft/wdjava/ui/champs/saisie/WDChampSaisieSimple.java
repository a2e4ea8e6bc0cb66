// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs.saisie;

/** Single-line edit field. */
public class WDChampSaisieSimple extends WDChampSaisie {
	public void setRectLibelle(int x, int y, int l, int h) { }
}
