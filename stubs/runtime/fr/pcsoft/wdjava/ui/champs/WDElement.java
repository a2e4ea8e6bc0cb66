// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs;

import android.graphics.Typeface;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.application.WDProjet;

/** What windows and fields share: identity, persistence node and the generated setters. Styles are ignored. */
public abstract class WDElement extends WDObjet implements PersistentField, ChampView {
	protected String nom = "";
	private String checksum = "";
	private long quid;
	private String noeud = "";
	private int typeSupport;

	public static Typeface creerPolice_GEN(String nom, float taille, int a, int b, float c, float d) {
		return Typeface.create(nom, Typeface.NORMAL);
	}

	/** The drawable of an associated file, found by name without case nor density suffix; 0 when none. */
	public static int ressource(String chemin) {
		String c = cle(chemin), base = c.substring(Math.max(c.lastIndexOf('/'), c.lastIndexOf('\\')) + 1);
		int trouve = 0;
		WDProjet p = ApplicationManager.getInstance().getProject();
		if (c.isEmpty() || p == null) return 0;
		for (WDProjet.FichierAssocie f : p.getFichiersAssocies()) {
			String n = cle(f.nom);
			if (n.equals(c)) return f.idRes;
			if (trouve == 0 && n.substring(Math.max(n.lastIndexOf('/'), n.lastIndexOf('\\')) + 1).equals(base)) trouve = f.idRes;
		}
		return trouve;
	}

	private static String cle(String chemin) {
		return chemin.replaceAll("@dpi\\d+x", "").toLowerCase();
	}

	public void initialiserObjet() { }
	public void activerEcoute() { }
	public void terminerInitialisation() { }
	public void setNom(String nom) { this.nom = nom; }
	public void setQuid(long quid) { this.quid = quid; }
	public void setChecksum(String checksum) { this.checksum = checksum; }
	public void setType(int type) { }
	public void setBulle(String bulle) { }
	public void setNote(String note, String note2) { }
	public void setCurseurSouris(int curseur) { }
	public void setPositionInitiale(int x, int y) { }
	public void setTailleInitiale(int l, int h) { }
	public void setTailleMin(int l, int h) { }
	public void setTailleMax(int l, int h) { }
	public void setVisibleInitial(boolean visible) { }
	public void setMenuContextuelSysteme() { }
	public void setPersistant(boolean persistant) { }

	@Override public String getName() { return nom; }
	@Override public String getChecksum() { return checksum; }
	@Override public long getQUID() { return quid; }
	@Override public String getNomNoeudPersistance() { return noeud; }
	@Override public int getTypeSupportPersistance() { return typeSupport; }
	@Override public void setNomNoeudPersistance(String nom, int type) { noeud = nom; typeSupport = type; }
	@Override public boolean isColonne() { return false; }
	@Override public boolean isChamp() { return !isFenetre(); }
}
