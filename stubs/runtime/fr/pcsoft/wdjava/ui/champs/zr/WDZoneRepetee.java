// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs.zr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Repeating zone: a scrolling list of rows, each holding one cell per sub-field. Its value is its
 * current row (1-based, 0: none); touching a row's view makes it current.
 */
public class WDZoneRepetee extends WDChamp {
	/** A row: its cells by sub-field name. */
	public class Ligne extends WDObjet {
		final Map<String, Cellule> cellules = new LinkedHashMap<>();
		int couleurFond = -1;
		FrameLayout vue;

		@Override
		public WDObjet get(String nom) {
			Cellule c = cellules.get(nom);
			if (c == null) throw new WDException(Messages.getMessage("#CHAMP_INCONNU", nom, WDZoneRepetee.this.nom));
			return c;
		}

		@Override
		public void setProp(EWDPropriete p, WDObjet v) {
			if (p == EWDPropriete.PROP_COULEURFOND) {
				couleurFond = v.getInt();
				if (vue != null) vue.setBackgroundColor(couleur(couleurFond));
			} else if (p == EWDPropriete.PROP_POLICETAILLE) {
				for (Cellule c : cellules.values()) c.setProp(p, v);
			} else throw inconnue(p);
		}

		/** The row's view: its cells at their positions. */
		@SuppressLint("ClickableViewAccessibility")
		FrameLayout creerVue(Context ctx) {
			vue = new FrameLayout(ctx);
			vue.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hauteurLigne));
			if (couleurFond >= 0) vue.setBackgroundColor(couleur(couleurFond));
			vue.setOnTouchListener((v, e) -> { setCourante(this); return false; });
			for (Cellule c : cellules.values()) {
				View v = c.champ.afficher(ctx, c);
				v.setOnTouchListener((x, e) -> { setCourante(this); return false; });
				vue.addView(v);
			}
			return vue;
		}
	}

	private final Map<String, WDChamp> sousChamps = new LinkedHashMap<>();
	private final List<Ligne> lignes = new ArrayList<>();
	private int courante, hauteurLigne = LinearLayout.LayoutParams.WRAP_CONTENT;
	private LinearLayout liste;

	/** The cell of the sub-field in the current row, or null without one. */
	public Cellule cellule(WDChamp sousChamp) {
		return courante == 0 ? null : lignes.get(courante - 1).cellules.get(sousChamp.getName());
	}

	public void setCourante(Object ligne) {
		courante = lignes.indexOf(ligne) + 1;
	}

	@Override public WDObjet getValeur() { return new WDEntier4(courante); }
	@Override public void setValeur(WDObjet v) { courante = v.getInt(); }

	@Override
	public Ligne get(WDObjet indice) {
		int i = indice.getInt();
		if (i < 1 || i > lignes.size()) throw new WDException(Messages.getMessage("#INDICE_INVALIDE", String.valueOf(i), nom));
		return lignes.get(i - 1);
	}

	/** Adds a row (empty cells copied from the sub-fields), makes it current and returns its index. */
	public int ajouteLigne() {
		Ligne l = new Ligne();
		for (WDChamp s : sousChamps.values()) l.cellules.put(s.getName(), new Cellule(s.modele, l));
		lignes.add(l);
		if (liste != null) liste.addView(l.creerVue(liste.getContext()));
		return courante = lignes.size();
	}

	/** Removes the current row. */
	public void supprime() {
		if (courante == 0) return;
		Ligne l = lignes.remove(courante - 1);
		if (liste != null) liste.removeView(l.vue);
		courante = Math.min(courante, lignes.size());
	}

	@Override
	protected View creerVue(Context ctx, Cellule c) {
		ScrollView s = new ScrollView(ctx);
		liste = new LinearLayout(ctx);
		liste.setOrientation(LinearLayout.VERTICAL);
		for (Ligne l : lignes) liste.addView(l.creerVue(ctx));
		s.addView(liste);
		return s;
	}

	public void initialiserSousObjets() { }
	public void creerAttributAuto() { }

	public void ajouterChamp(String nom, WDChamp champ) {
		champ.setZone(this);
		sousChamps.put(nom, champ);
	}

	public void setParamAffichage(int a, int b, int colonnes, int largeurLigne, int hauteurLigne) { this.hauteurLigne = hauteurLigne; }
	public void setModeSelection(int mode) { }
	public void setSaisieEnCascade(boolean b) { }
	public void setEnregistrementSortieLigne(boolean b) { }
	public void setBtnEnrouleDeroule(boolean b) { }
	public void setScrollRapide(boolean b, Object o) { }
	public void setDeplacementParDnd(int mode) { }
	public void setSwipe(int a, String b, boolean c, boolean d, String e, boolean f, boolean g) { }
	public void setRecyclageChamp(boolean b) { }
	public void setStyleSeparateurVerticaux(boolean b, int couleur) { }
	public void setStyleSeparateurHorizontaux(int a, int couleur) { }
	public void setDessinerLigneVide(boolean b) { }
	public void setCouleurCellule(int a, int b, int c, int d, int e) { }
	public void setCadreFondLigne(Object cadre) { }
	public void setImagePlusMoins(String image) { }
}
