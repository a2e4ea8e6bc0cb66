// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/** WL execution functions. */
public class WDAPIVM_Commun {
	/** ExecuteTraitement code of a click. */
	private static final int TRT_CLIC = 18;

	protected WDAPIVM_Commun() {}

	/** ErreurInfo: the message of the last failure. */
	public static WDObjet erreurInfo(int info) { return new WDChaineU(WDErreurManager.getErreur()); }
	/** Runs the field's code of that kind (only the click exists here). */
	public static void executeTraitement(WDBouton champ, int traitement) {
		if (traitement == TRT_CLIC) champ.clicSurBoutonGauche();
	}
}
