// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** The activity of a window: it opens the window on creation and closes it on destruction. */
public abstract class WDActivite extends Activity {
	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		getFenetre().ouvrir(this);
	}

	@Override
	protected void onDestroy() {
		getFenetre().fermer(this);
		super.onDestroy();
	}

	/** The album picker's answer (request 4104) goes to the album code as a broadcast. */
	@Override
	protected void onActivityResult(int requete, int resultat, Intent donnees) {
		super.onActivityResult(requete, resultat, donnees);
		if (requete != 4104) return;
		Intent i = new Intent("fr.pcsoft.wdandroid.ACTION_ALBUM").putExtra("WM_CODE_RETOUR_ACTIVITY", resultat);
		if (donnees != null) i.putExtra("EXTRA_URI_ALBUM", donnees.getData());
		sendBroadcast(i);
	}
}
