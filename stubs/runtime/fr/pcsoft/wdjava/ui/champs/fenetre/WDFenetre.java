// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.UIObject;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDElement;

/**
 * Base of the generated windows. A window opens as its nested WDActiviteFenetre activity:
 * creerChamps, initialiserObjet, one view per field at its position and size, then init().
 */
public abstract class WDFenetre extends WDElement implements Fenetre {
	private final Map<String, WDChamp> champs = new LinkedHashMap<>();
	private Activity activite;
	private FrameLayout racine;
	private int couleurFond = -1;

	protected void creerChamps() { }

	public void init() { }

	public void declarerGlobale(WDObjet[] parametres) {
		declarerGlobale(parametres, 0, 0);
	}

	/** Checks the count of parameters given to the window. */
	public void declarerGlobale(WDObjet[] parametres, int min, int max) {
		if (parametres.length < min || parametres.length > max)
			throw new WDException(Messages.getMessage("#NB_PARAM_FENETRE", nom, String.valueOf(parametres.length)));
	}

	/** Raises an error when the window is not open. */
	public void checkOuverture() {
		if (activite == null) throw new WDException(Messages.getMessage("#FENETRE_NON_OUVERTE", nom));
	}

	public WDFenetre getWDFenetreThis() {
		return this;
	}

	public void ajouter(String nom, WDChamp champ) {
		champs.put(nom, champ);
	}

	/** The window's activity class, its nested WDActiviteFenetre. */
	public Class<?> getClasseActivite() {
		try {
			return Class.forName(getClass().getName() + "$WDActiviteFenetre");
		} catch (ClassNotFoundException e) {
			throw new WDException(Messages.getMessage("#FENETRE_SANS_ACTIVITE", nom));
		}
	}

	/** Opens the window in its activity. */
	public void ouvrir(Activity a) {
		activite = a;
		champs.clear();
		creerChamps();
		initialiserObjet();
		declarerGlobale(new WDObjet[0]);
		racine = new FrameLayout(a);
		if (couleurFond >= 0) racine.setBackgroundColor(WDChamp.couleur(couleurFond));
		for (WDChamp c : champs.values()) racine.addView(c.afficher(a, c.modele));
		a.setContentView(racine);
		init();
	}

	/** The window's activity is destroyed. */
	public void fermer(Activity a) {
		if (activite == a) activite = null;
	}

	public String getNomFenetre() {
		return nom;
	}

	@Override public View getCompConteneur() { return racine; }
	@Override public boolean isFenetre() { return true; }
	@Override public UIObject getPere() { return null; }
	@Override public WDFenetre getFenetreMere() { return this; }

	public void setCouleurFond(int couleur) { couleurFond = couleur; }
	public void setCouleur(int couleur) { }
	public void setTitre(String titre) { }
	public void setPositionFenetre(int position) { }
	public void setGFI(boolean b) { }
	public void setAnimationFenetre(int animation) { }
	public void setImageFond(String image, int a, int b, int c) { }
	public void setCouleurTexteAutomatique(int couleur) { }
	public void setCouleurBarreSysteme(int couleur) { }
	public void setCopieEcranAutorisee(boolean b) { }
}
