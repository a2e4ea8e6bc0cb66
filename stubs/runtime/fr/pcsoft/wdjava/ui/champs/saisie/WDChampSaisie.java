// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Edit field: its value is its text; PROP_ETAT 0 editable, 1 read-only. Gaining and losing the focus
 * run entreeChamp and sortieChamp, a long press trtAffichageMenuContextuel.
 */
public abstract class WDChampSaisie extends WDChamp {
	protected EditText creerSaisie(Context ctx, Cellule c) {
		EditText e = new EditText(ctx);
		e.setText(c.texte);
		e.setTag(e.getKeyListener());
		e.setOnFocusChangeListener((v, focus) -> {
			activer(c);
			if (focus) entreeChamp();
			else sortieChamp();
		});
		e.setOnLongClickListener(v -> {
			activer(c);
			trtAffichageMenuContextuel();
			return true;
		});
		return e;
	}

	@Override
	protected View creerVue(Context ctx, Cellule c) {
		return creerSaisie(ctx, c);
	}

	public void entreeChamp() { }
	public void sortieChamp() { }
	public WDObjet trtAffichageMenuContextuel() { return null; }
	public void activerEcouteurFocus() { }
	public void activerEcouteurAffichageMenuContextuel() { }

	public void setTaille(int taille) { }
	public void setMotDePasse(boolean b) { }
	public void setIndication(String indication) { }
	public void setEffacementAutomatique(boolean b) { }
	public void setFinSaisieAutomatique(boolean b) { }
	public void setSelectionEnAffichage(boolean b) { }
	public void setClavierEnSaisie(boolean b) { }
	public void setMasqueAffichage(WDObjet masque) { }
	public void setParamBtnActionClavier(int action, String libelle) { }
	public void setVerifieOrthographe(boolean b) { }
	public void setBoutonSuppression(int mode) { }
	public void setCadreInterne(Object cadre, int a, int b, int c, int d) { }
	public void setStyleSaisie(int couleur, Object police) { }
	public void setStyleTexteIndication(int couleur, Object police, int a) { }
	public void setStyleJeton(Object cadre, int a, int b, String c, int d) { }
	public void setParamSaisieObligatoire(boolean a, boolean b) { }
	public void setParamErreurSaisieInvalide(String message, boolean a, boolean b, boolean c) { }
	public void setParamErreurSaisieObligatoire(String message, boolean a, boolean b, boolean c) { }
	public void setParamIndicationSaisieObligatoire(boolean a, boolean b, boolean c) { }
	public void setVisualisationMarkdown(boolean b) { }
	public void setStyleChampErreurSaisieInvalide(Object a, Object b, int c, int d) { }
	public void setStyleChampErreurSaisieObligatoire(Object a, Object b, int c, int d) { }
	public void setStyleChampIndicationSaisieObligatoire(Object a, Object b, int c, int d) { }
	public void setStyleLibelleErreurSaisieInvalide(int couleur, Object police) { }
	public void setStyleLibelleErreurSaisieObligatoire(int couleur, Object police) { }
	public void setStyleLibelleIndicationSaisieObligatoire(int couleur, Object police) { }
	public void setStylePictoErreurSaisieInvalide(int a, int b) { }
	public void setStylePictoErreurSaisieObligatoire(int a, int b) { }
	public void setStylePictoIndicationSaisieObligatoire(int a, int b) { }
}
