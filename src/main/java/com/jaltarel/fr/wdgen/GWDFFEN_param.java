/*
 * Defines the settings window: six single-line entry fields in one column, for font sizes, banner
 * height, line height and field size, plus a combo of skin image files. creerChamps creates the
 * fields. initialiserObjet initialises each field and adds it under its name before completing the
 * window. init then copies the current settings from the GWDPinterplan instance into the fields.
 * The nested WDActiviteFenetre is the activity that shows the window kept in that instance as
 * mWD_FEN_param.
 */
package com.jaltarel.fr.wdgen;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_param extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	public static class WDActiviteFenetre extends fr.pcsoft.wdjava.ui.activite.WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPinterplan.getInstance().mWD_FEN_param;
		}
	}
	/**
	 * Each entry field class repeats the same steps with its own name, label and row: initialise,
	 * attach to the outer window, set input type 1, place, size, listen, then complete.
	 */
	public class GWDSAI_taillepolice extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_param.this.getWDFenetreThis());
			super.setNom("SAI_taillepolice");
			super.setLibelle("Taille police");
			super.setTypeSaisie(1);
			// Rows sit at x 200 and y 8, 52, 96, 140, 184, 228, then 272 for the combo. Each field
			// is 40 high, so rows are 44 apart and leave a gap of 4.
			super.setPositionInitiale(200, 8);
			super.setTailleInitiale(152, 40);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	public class GWDSAI_taillepolicecommentaire extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_param.this.getWDFenetreThis());
			super.setNom("SAI_taillepolicecommentaire");
			super.setLibelle("Taille police commentaire");
			super.setTypeSaisie(1);
			super.setPositionInitiale(200, 52);
			super.setTailleInitiale(152, 40);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	public class GWDSAI_taillepoliceecran extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_param.this.getWDFenetreThis());
			super.setNom("SAI_taillepoliceecran");
			super.setLibelle("Taille police écran");
			super.setTypeSaisie(1);
			super.setPositionInitiale(200, 96);
			super.setTailleInitiale(152, 40);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	public class GWDSAI_hauteurbandeau extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_param.this.getWDFenetreThis());
			super.setNom("SAI_hauteurbandeau");
			super.setLibelle("Hauteur bandeau");
			super.setTypeSaisie(1);
			super.setPositionInitiale(200, 140);
			super.setTailleInitiale(152, 40);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	public class GWDSAI_hauteurligne extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_param.this.getWDFenetreThis());
			super.setNom("SAI_hauteurligne");
			super.setLibelle("Hauteur ligne");
			super.setTypeSaisie(1);
			super.setPositionInitiale(200, 184);
			super.setTailleInitiale(152, 40);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	public class GWDSAI_taillechamps extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_param.this.getWDFenetreThis());
			super.setNom("SAI_taillechamps");
			super.setLibelle("Taille champs");
			super.setTypeSaisie(1);
			super.setPositionInitiale(200, 228);
			super.setTailleInitiale(152, 40);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	public class GWDCOMBO_skin extends fr.pcsoft.wdjava.ui.champs.combo.WDCombo
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_param.this.getWDFenetreThis());
			super.setNom("COMBO_skin");
			super.setLibelle("Skin");
			// Items are separated by CRLF: "_aucun_" first, then eight image file names, nine in
			// all. Index 1 is therefore "90 Actual0048.png", as DemarrageTest checks.
			super.setContenuInitial("_aucun_\r\n90 Actual0048.png\r\n80 Cirrus0080.png\r\n100 Plexmedia0048.png\r\nBLEU020080.png\r\nBlack Light0080.png\r\nVERRE BLUE0080.png\r\n90 Aero0048.png\r\n100 ActivVista0048.png");
			super.setPositionInitiale(200, 272);
			super.setTailleInitiale(152, 40);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	/**
	 * Must run before initialiserObjet and init, which dereference these fields and would throw
	 * NullPointerException otherwise.
	 */
	protected void creerChamps()
	{
		mWD_SAI_taillepolice = new GWDSAI_taillepolice();
		mWD_SAI_taillepolicecommentaire = new GWDSAI_taillepolicecommentaire();
		mWD_SAI_taillepoliceecran = new GWDSAI_taillepoliceecran();
		mWD_SAI_hauteurbandeau = new GWDSAI_hauteurbandeau();
		mWD_SAI_hauteurligne = new GWDSAI_hauteurligne();
		mWD_SAI_taillechamps = new GWDSAI_taillechamps();
		mWD_COMBO_skin = new GWDCOMBO_skin();
	}
	public void initialiserObjet()
	{
		super.setNom("FEN_param");
		super.setCouleurFond(16777215);
		// Each field is initialised before it is added, and terminerInitialisation on the window
		// comes only after all seven are added.
		mWD_SAI_taillepolice.initialiserObjet();
		super.ajouter("SAI_taillepolice", mWD_SAI_taillepolice);
		mWD_SAI_taillepolicecommentaire.initialiserObjet();
		super.ajouter("SAI_taillepolicecommentaire", mWD_SAI_taillepolicecommentaire);
		mWD_SAI_taillepoliceecran.initialiserObjet();
		super.ajouter("SAI_taillepoliceecran", mWD_SAI_taillepoliceecran);
		mWD_SAI_hauteurbandeau.initialiserObjet();
		super.ajouter("SAI_hauteurbandeau", mWD_SAI_hauteurbandeau);
		mWD_SAI_hauteurligne.initialiserObjet();
		super.ajouter("SAI_hauteurligne", mWD_SAI_hauteurligne);
		mWD_SAI_taillechamps.initialiserObjet();
		super.ajouter("SAI_taillechamps", mWD_SAI_taillechamps);
		mWD_COMBO_skin.initialiserObjet();
		super.ajouter("COMBO_skin", mWD_COMBO_skin);
		super.terminerInitialisation();
	}
	/**
	 * All copies share one try block. If one setValeur raises WDErreurNonFatale or WDException,
	 * the fields after it are not set and the error goes to catch_GEN.
	 */
	public void init()
	{
		super.init();
		try {
		    // Worked from DonneesTest: an INI line "police taille=12" loaded into
		    // vWD_var_policetaille shows "12" here. The screen size comes from vWD_var_policeecran
		    // and the field size from vWD_potaillechamps.
		    mWD_SAI_taillepolice.setValeur(GWDPinterplan.getInstance().vWD_var_policetaille);
		    mWD_SAI_taillepolicecommentaire.setValeur(GWDPinterplan.getInstance().vWD_var_policetaillecommentaire);
		    mWD_SAI_taillepoliceecran.setValeur(GWDPinterplan.getInstance().vWD_var_policeecran);
		    mWD_SAI_hauteurbandeau.setValeur(GWDPinterplan.getInstance().vWD_hauteur_bandeau);
		    mWD_SAI_hauteurligne.setValeur(GWDPinterplan.getInstance().vWD_hauteur_ligne);
		    mWD_SAI_taillechamps.setValeur(GWDPinterplan.getInstance().vWD_potaillechamps);
		    // The combo is set by item text: a setting of "VERRE BLUE0080.png" selects that item.
		    mWD_COMBO_skin.setValeur(GWDPinterplan.getInstance().vWD_gsFichier_bouton);
		} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale|fr.pcsoft.wdjava.core.erreur.WDException e) {
		   e.catch_GEN();
		 	}

	}
	/**
	 * Null until creerChamps runs; public, and read directly by the tests.
	 */
	public GWDSAI_taillepolice mWD_SAI_taillepolice;
	public GWDSAI_taillepolicecommentaire mWD_SAI_taillepolicecommentaire;
	public GWDSAI_taillepoliceecran mWD_SAI_taillepoliceecran;
	public GWDSAI_hauteurbandeau mWD_SAI_hauteurbandeau;
	public GWDSAI_hauteurligne mWD_SAI_hauteurligne;
	public GWDSAI_taillechamps mWD_SAI_taillechamps;
	public GWDCOMBO_skin mWD_COMBO_skin;
}
