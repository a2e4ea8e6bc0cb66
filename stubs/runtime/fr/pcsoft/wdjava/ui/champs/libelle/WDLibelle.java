// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** Label: its value is its text. */
public class WDLibelle extends WDChamp {
	@Override
	protected View creerVue(Context ctx, Cellule c) {
		TextView t = new TextView(ctx);
		t.setText(c.texte);
		return t;
	}

	@Override public void setLibelle(String libelle) { modele.texte = libelle; }
	public void setCadrageVertical(int cadrage) { }
	public void setStyleLibelle(int couleur, int couleurFond, Object police, int a, int b, int c, int d) { }
}
