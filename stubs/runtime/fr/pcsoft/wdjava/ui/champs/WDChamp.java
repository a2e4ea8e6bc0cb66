// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.text.method.KeyListener;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.UIObject;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Base of the fields. A field is shown by one Android view; its value and properties are those of
 * its Cellule: its own, or, for a field of a repeating zone, the one of the zone's current row.
 */
public abstract class WDChamp extends WDElement implements ChampInterface {
	/** One shown instance of a field: the field itself or its cell in a row of a repeating zone. */
	public static class Cellule extends WDObjet implements ChampView {
		public final WDChamp champ;
		public Object ligne;
		public View vue;
		public String texte = "";
		public int x, y, l, h, etat, fond, couleurFond = -1;
		public boolean visible = true;
		public double police;

		Cellule(WDChamp champ) {
			this.champ = champ;
		}

		/** A cell of a new row, copied from the field. */
		public Cellule(Cellule m, Object ligne) {
			this(m.champ);
			this.ligne = ligne;
			texte = m.texte; x = m.x; y = m.y; l = m.l; h = m.h; etat = m.etat; fond = m.fond;
			couleurFond = m.couleurFond; visible = m.visible; police = m.police;
		}

		@Override public WDObjet getValeur() { return champ.lire(this, EWDPropriete.PROP_VALEUR); }
		@Override public void setValeur(WDObjet v) { champ.ecrire(this, EWDPropriete.PROP_VALEUR, v); }
		@Override public WDObjet getProp(EWDPropriete p) { return champ.lire(this, p); }
		@Override public void setProp(EWDPropriete p, WDObjet v) { champ.ecrire(this, p, v); }
		@Override public View getCompConteneur() { return vue; }
	}

	public final Cellule modele = new Cellule(this);
	protected WDFenetre fenetre;
	protected WDZoneRepetee zone;

	/** Creates the view of a cell (its text, its listeners); placed and styled by appliquer. */
	protected abstract View creerVue(Context ctx, Cellule c);

	/** Creates the cell's view and shows the cell's state in it. */
	public View afficher(Context ctx, Cellule c) {
		c.vue = creerVue(ctx, c);
		appliquer(c);
		return c.vue;
	}

	protected Cellule courante() {
		Cellule c = zone == null ? null : zone.cellule(this);
		return c == null ? modele : c;
	}

	/** Makes the cell's row the current row of its zone. */
	public void activer(Cellule c) {
		if (zone != null && c.ligne != null) zone.setCourante(c.ligne);
	}

	public void setZone(WDZoneRepetee zone) {
		this.zone = zone;
	}

	@Override public WDObjet getValeur() { return courante().getValeur(); }
	@Override public void setValeur(WDObjet v) { courante().setValeur(v); }
	@Override public WDObjet getProp(EWDPropriete p) { return courante().getProp(p); }
	@Override public void setProp(EWDPropriete p, WDObjet v) { courante().setProp(p, v); }
	@Override public View getCompConteneur() { return courante().vue; }

	protected String texte(Cellule c) {
		return c.vue instanceof TextView ? ((TextView) c.vue).getText().toString() : c.texte;
	}

	protected WDObjet lire(Cellule c, EWDPropriete p) {
		switch (p) {
			case PROP_VALEUR: return new WDChaineU(texte(c));
			case PROP_X: return new WDEntier4(c.x);
			case PROP_Y: return new WDEntier4(c.y);
			case PROP_LARGEUR: return new WDEntier4(c.l);
			case PROP_HAUTEUR: return new WDEntier4(c.h);
			case PROP_ETAT: return new WDEntier4(c.etat);
			case PROP_VISIBLE: return new WDBooleen(c.visible);
			default: throw inconnue(p);
		}
	}

	protected void ecrire(Cellule c, EWDPropriete p, WDObjet v) {
		switch (p) {
			case PROP_VALEUR:
				c.texte = v.getString();
				if (c.vue instanceof TextView) ((TextView) c.vue).setText(c.texte);
				return;
			case PROP_X: c.x = v.getInt(); break;
			case PROP_Y: c.y = v.getInt(); break;
			case PROP_LARGEUR: c.l = v.getInt(); break;
			case PROP_HAUTEUR: c.h = v.getInt(); break;
			case PROP_ETAT: c.etat = v.getInt(); break;
			case PROP_VISIBLE: c.visible = v.getBoolean(); break;
			case PROP_COULEURFOND: c.couleurFond = v.getInt(); break;
			case PROP_POLICETAILLE: c.police = v.getDouble(); break;
			case PROP_IMAGEFOND: c.fond = ressource(v.getString()); break;
			default: throw inconnue(p);
		}
		appliquer(c);
	}

	protected WDException inconnue(EWDPropriete p) {
		return new WDException(Messages.getMessage("#PROPRIETE_NON_DISPONIBLE", p.name(), nom));
	}

	/** Position, size, visibility, background, font size and (edit fields) read-only state of the cell's view. */
	protected void appliquer(Cellule c) {
		View v = c.vue;
		if (v == null) return;
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(c.l, c.h);
		lp.leftMargin = c.x;
		lp.topMargin = c.y;
		v.setLayoutParams(lp);
		v.setVisibility(c.visible ? View.VISIBLE : View.INVISIBLE);
		if (c.fond != 0) v.setBackgroundResource(c.fond);
		else if (c.couleurFond >= 0) v.setBackgroundColor(couleur(c.couleurFond));
		if (v instanceof TextView && c.police > 0) ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PT, (float) c.police);
		if (v instanceof EditText) ((EditText) v).setKeyListener(c.etat == 0 ? (KeyListener) v.getTag() : null);
	}

	/** An Android colour from a WL colour (0xBBGGRR). */
	public static int couleur(int c) {
		return 0xFF000000 | (c & 0xFF) << 16 | c & 0xFF00 | c >> 16 & 0xFF;
	}

	@Override public boolean isFenetre() { return false; }
	@Override public UIObject getPere() { return zone != null ? zone : fenetre; }
	@Override public WDFenetre getFenetreMere() { return fenetre; }

	@Override public void setPositionInitiale(int x, int y) { modele.x = x; modele.y = y; }
	@Override public void setTailleInitiale(int l, int h) { modele.l = l; modele.h = h; }
	@Override public void setVisibleInitial(boolean visible) { modele.visible = visible; }
	public void setEtatInitial(int etat) { modele.etat = etat; }
	public void setValeurInitiale(String valeur) { modele.texte = valeur; }
	public void setLibelle(String libelle) { }
	public void setFenetre(WDFenetre fenetre) { this.fenetre = fenetre; }
	public void setAltitude(int altitude) { }
	public void setAncrageInitial(int a, int b, int c, int d, int e, int f, boolean g) { }
	public void setParamAnimationChamp(int a, int b, int c) { }
	public void setPlan(int plan) { }
	public void setPresenceLibelle(boolean presence) { }
	public void setTauxParallaxe(int a, int b, boolean c) { }
	public void setOpacite(int opacite) { }
	public void setLettreAppel(int lettre) { }
	public void setNavigable(boolean navigable) { }
	public void setNumTab(int numTab) { }
	public void setCadreExterieur(Object cadre, int a, int b, int c, int d) { }
	public void setCadrageHorizontal(int cadrage) { }
	public void setEllipse(int ellipse) { }
	public void setMasqueSaisie(WDObjet masque) { }
	public void setMiseABlancSiZero(boolean b) { }
	public void setTypeSaisie(int type) { }
	public void setModeAscenseur(int a, int b) { }
	public void setRectCompPrincipal(int x, int y, int l, int h) { }
	public void setStyleLibelle(int couleur, Object police, int a, int b, int c) { }
}
