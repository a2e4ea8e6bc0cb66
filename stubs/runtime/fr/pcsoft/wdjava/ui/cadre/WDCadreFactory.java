// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.cadre;

/** Frames of the field styles; styles are accepted and not drawn. */
public class WDCadreFactory {
	public static WDCadreWL creerCadre_GEN(int type, int couleurFond, int couleurBord, int couleurBord2, double rayonX, double rayonY, int epaisseur, int a, int b, Object options) {
		return new WDCadreWL();
	}

	public static WDCadreWL creerCadre_GEN(String image, int[] decoupage, int[] marges, int couleur, int mode, int etat, Object options) {
		return new WDCadreWL();
	}
}
