// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** Button: its value is its caption; a click runs clicSurBoutonGauche. */
public class WDBouton extends WDChamp {
	@Override
	protected View creerVue(Context ctx, Cellule c) {
		Button b = new Button(ctx);
		b.setAllCaps(false);
		b.setText(c.texte);
		b.setOnClickListener(v -> clicSurBoutonGauche());
		return b;
	}

	/** The click code (overridden by the generated button). */
	public void clicSurBoutonGauche() { }

	@Override public void setLibelle(String libelle) { modele.texte = libelle; }
	public void setImageFond(String image, int a, int b, int c, int d) { modele.fond = ressource(image); }
	public void activerEcouteurClic() { }
	public void setImageEtat(int etat) { }
	public void setImageFondEtat(int etat) { }
	public void setTypeBouton(int type) { }
	public void setTypeActionPredefinie(int type) { }
	public void setBoutonOnOff(boolean b) { }
	public void setLibelleVAlign(int a) { }
	public void setLibelleHAlign(int a) { }
	public void setImage(String image, int a, int b, int c, Object d, Object e, Object f) { }
	public void setStyleLibelleRepos(int couleur, Object police, int a, int b) { }
	public void setStyleLibelleSurvol(int couleur, Object police, int a, int b) { }
	public void setStyleLibelleEnfonce(int couleur, Object police, int a, int b) { }
	public void setCadreRepos(Object cadre) { }
	public void setCadreSurvol(Object cadre) { }
	public void setCadreEnfonce(Object cadre) { }
	public void setCadreGrise(Object cadre) { }
	public void setImageFond9Images(int[] decoupage, int a, int b, int c, int d) { }
	public void setImageFond9Images() { }
	public void setMarges(int a, int b, int c) { }
}
