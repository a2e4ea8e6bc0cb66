// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Base of the generated project class: its windows, globals and associated files. */
public abstract class WDProjet implements IWDEnsembleElement {
	/** A file shipped as an Android resource; cible is "" or a "##FILES##/.." / "##BDD##/.." target. */
	public static final class FichierAssocie {
		public final String nom;
		public final int idRes;
		public final String cible;

		FichierAssocie(String nom, int idRes, String cible) {
			this.nom = nom;
			this.idRes = idRes;
			this.cible = cible;
		}
	}

	private final Map<String, WDFenetre> fenetres = new LinkedHashMap<>();
	private final Map<String, WDObjet> globales = new HashMap<>();
	private final List<FichierAssocie> fichiers = new ArrayList<>();

	protected WDProjet() {
		ApplicationManager.projet = this;
	}

	/** The title of the album chooser; a project that names none leaves the default message. */
	public String getTitreAlbum() {
		return null;
	}

	public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut, boolean langueSysteme) {
	}

	public void ajouterCollectionProcedures(WDCollProc collection) {
	}

	public void setPaletteCouleurGabarit(int[] palette) {
	}

	public void ajouterFenetre(String nom, WDFenetre fenetre) {
		fenetre.setNom(nom);
		fenetres.put(nom, fenetre);
	}

	protected void ajouterFichierAssocie(String nom, int idRes, String cible) {
		fichiers.add(new FichierAssocie(nom, idRes, cible));
	}

	protected void ajouterVariableGlobale(String nom, WDObjet valeur) {
		globales.put(nom, valeur);
	}

	public List<FichierAssocie> getFichiersAssocies() {
		return fichiers;
	}

	/** The window registered first, opened by the launcher. */
	WDFenetre getPremiereFenetre() {
		return fenetres.values().iterator().next();
	}

	protected abstract void declarerRessources();

	public abstract void initCollections();

	public abstract void trtInitProjet();

	public abstract String getPackageRacine();

	public abstract String getNomAPK();

	public abstract String getNomAnalyse();

	public abstract boolean isCreationAutoFichierDonnees();
}
