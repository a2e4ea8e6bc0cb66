/*
 * Sets up an Android application project on the fr.pcsoft.wdjava runtime. It builds and registers
 * eleven window objects, registers a collection of global procedures, and declares the packaged
 * image and database resources. Fixed project settings come from simple overridden getters.
 * trtInitProjet then creates every shared global variable, registers it by name, and makes sure an
 * img folder exists under the current directory. Window getters call checkOuverture on their
 * window before returning it. The static fields are shared by all code that reads them and hold
 * typed values only after trtInitProjet has run.
 */
package com.jaltarel.fr.wdgen;

/**
 * The runtime base class calls the overridden hooks below (resource declaration, collection setup
 * and teardown, project init, settings getters), so each one answers a fixed question with a
 * constant or a stored field rather than computing anything.
 */
public class GWDPinterplan extends fr.pcsoft.wdjava.core.application.WDProjet
{
	/**
	 * Assigned in the constructor, so getInstance returns null until the first GWDPinterplan is
	 * built, and the most recently constructed project afterwards.
	 */
	private static GWDPinterplan instance = null;
	/**
	 * Window objects are created by field initializers, which Java runs before the constructor
	 * body, so each field is already non-null when the constructor passes it to ajouterFenetre.
	 */
	public GWDFFEN_main	mWD_FEN_main	= new GWDFFEN_main();
	public GWDFFEN_Login	mWD_FEN_Login	= new GWDFFEN_Login();
	public GWDFFEN_rendezvous	mWD_FEN_rendezvous	= new GWDFFEN_rendezvous();
	public GWDFFEN_message	mWD_FEN_message	= new GWDFFEN_message();
	public GWDFFEN_choixchantier	mWD_FEN_choixchantier	= new GWDFFEN_choixchantier();
	public GWDFFEN_param	mWD_FEN_param	= new GWDFFEN_param();
	public GWDFFEN_socket	mWD_FEN_socket	= new GWDFFEN_socket();
	public GWDFFEN_textes	mWD_FEN_textes	= new GWDFFEN_textes();
	public GWDFFEN_web	mWD_FEN_web	= new GWDFFEN_web();
	public GWDFFEN_Interventions	mWD_FEN_Interventions	= new GWDFFEN_Interventions();
	public GWDFFEN_tmp	mWD_FEN_tmp	= new GWDFFEN_tmp();
	/**
	 * Every static global here starts as the shared WDVarNonAllouee.ref object and is replaced by
	 * a typed value only in trtInitProjet; code that reads one of these fields before
	 * trtInitProjet runs gets that shared object, not a string, number or boolean.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_version	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_ResListeFichier	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * trtInitProjet replaces this with a WDHF_Connexion named "connect", not with a plain value
	 * type like the neighbouring fields.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_connect	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_vversion	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_motdepasse	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_clique	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_matinapresmidi	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_ResCode2	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_intervenant_en_cours_nom	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_gsYsrepcart	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_traitesemaine	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_ligne	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_gbJe_bouge	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_jecree	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_SAISICOMMENTAIRE	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_ip_serveur	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_jechange	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_recharge_semaine	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_debutdeplace	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_param_commentaire	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_socketactive	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_debug	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_gmoTransport_en_cours_TMP	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_dateexacte	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_taillep	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_tmp_rdv	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_tmp_ik_conduc	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * tmp_rdv, tmp_ik_conduc and tmp_intervention all become WDNumerique values in trtInitProjet,
	 * while tmp_chantier and tmp_client become Unicode strings.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_tmp_intervention	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_btn_encour	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_active_lien	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_fichier_recu	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_ik_super	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_rdv_en_cours	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_intervenant_en_cours	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_tmp_chantier	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_tmp_client	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_date_en_cours	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_intervenant_en_cours_id	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * Both current-id fields are numeric, whereas intervenant_en_cours and
	 * intervenant_en_cours_nom are strings.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_societe_en_cours_id	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_tmpxml1	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_tmpxml2	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_reslancement	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_ResCode	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_sUPER_utilisateur	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_chantier_en_cours	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_var_couleurfond	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_var_couleur_police	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_var_couleur_champs_saisi	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_couleurrougechamps	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_couleurvertchamps	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_couleurbleuchamps	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_couleurrougefond	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_couleurvertfond	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_couleurbleufond	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_couleurrougepolice	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_couleurvertpolice	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_couleurbleupolice	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_var_policetaille	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_var_policetaillecommentaire	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_var_policeecran	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_hauteur_bandeau	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_hauteur_ligne	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_potaillechamps	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_sai_datetmp	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_douonvient	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_gik_client	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_utilisateur_original	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_gsFichier_bouton	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_v_x	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_v_y	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_v	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	public static fr.pcsoft.wdjava.core.WDObjet	vWD_btn_encours	= fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * The constructor publishes the singleton first, then sets the project language, the procedure
	 * collection and the template palette, and only then registers the windows.
	 */
	public GWDPinterplan()
	{
		instance = this;
		setLangueProjet(new int[] {1},new int[] {0},1,false);
		// The global procedures collection is obtained through its own getInstance and attached
		// before any window is registered.
		ajouterCollectionProcedures(GWDCPProceduresGlobales.getInstance());
		// The palette integers are passed through unchanged; nothing in this class reads them
		// back.
		setPaletteCouleurGabarit(new int[] {3754721,2531578,7191649,8759296,13806676,13206059,11099384,12084626,12012126,6639172,10855829});
		// Each window is registered under a name string paired by hand with its field, so renaming
		// either side means keeping the string and the field in step, for all eleven calls.
		ajouterFenetre("FEN_main",mWD_FEN_main);
		ajouterFenetre("FEN_Login",mWD_FEN_Login);
		ajouterFenetre("FEN_rendezvous",mWD_FEN_rendezvous);
		ajouterFenetre("FEN_message",mWD_FEN_message);
		ajouterFenetre("FEN_choixchantier",mWD_FEN_choixchantier);
		ajouterFenetre("FEN_param",mWD_FEN_param);
		ajouterFenetre("FEN_socket",mWD_FEN_socket);
		ajouterFenetre("FEN_textes",mWD_FEN_textes);
		ajouterFenetre("FEN_web",mWD_FEN_web);
		ajouterFenetre("FEN_Interventions",mWD_FEN_Interventions);
		ajouterFenetre("FEN_tmp",mWD_FEN_tmp);
	}
	/**
	 * Returns the static field and does not create a project, so it is null when no constructor
	 * has run.
	 */
	public static GWDPinterplan getInstance()
	{
		return instance;
	}
	/**
	 * Each getFen getter follows the same pattern: call checkOuverture on the stored window, then
	 * return that same field, so callers always get the one instance built at field
	 * initialization.
	 */
	public GWDFFEN_Interventions getFenInterventions()
	{
		mWD_FEN_Interventions.checkOuverture();
		return mWD_FEN_Interventions;
	}
	public GWDFFEN_Login getFenLogin()
	{
		mWD_FEN_Login.checkOuverture();
		return mWD_FEN_Login;
	}
	public GWDFFEN_choixchantier getFenChoixchantier()
	{
		mWD_FEN_choixchantier.checkOuverture();
		return mWD_FEN_choixchantier;
	}
	public GWDFFEN_main getFenMain()
	{
		mWD_FEN_main.checkOuverture();
		return mWD_FEN_main;
	}
	/**
	 * Each ajouterFichierAssocie call links a source file name to an Android resource id in
	 * com.jaltarel.fr.R, with an optional third argument giving a target path. An empty third
	 * argument registers the resource with no target path, while entries prefixed with ##FILES##
	 * or ##BDD## carry one.
	 */
	protected void declarerRessources()
	{
		super.ajouterFichierAssocie( "CARRE_SIMPLE.PNG", com.jaltarel.fr.R.drawable.carre_simple_15, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\CARRE_SIMPLE.PNG?_2NP", com.jaltarel.fr.R.drawable.carre_simple_15_np2, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\100 ACTIVVISTA0032.PNG?E5_3NP_8_8_10_10", com.jaltarel.fr.R.drawable.a00_activvista0032_14_np3_8_8_10_10_selector, "" );
		// This is the first entry with a non-empty target; its target keeps the same file name
		// under the ##FILES## prefix, as the other ##FILES## entries do.
		super.ajouterFichierAssocie( "90 Actual0048.png", com.jaltarel.fr.R.drawable.a0_actual0048_13, "##FILES##/90 Actual0048.png" );
		super.ajouterFichierAssocie( "80 Cirrus0080.png", com.jaltarel.fr.R.drawable.a0_cirrus0080_12, "##FILES##/80 Cirrus0080.png" );
		super.ajouterFichierAssocie( "carre.png", com.jaltarel.fr.R.drawable.carre_11, "" );
		super.ajouterFichierAssocie( "D:\\Mes Projets Mobile\\interplan\\Exe\\Application Android\\Imgbouton\\entete-bckgrd.png", com.jaltarel.fr.R.drawable.entete_bckgrd_10, "" );
		super.ajouterFichierAssocie( "100 Plexmedia0048.png", com.jaltarel.fr.R.drawable.a00_plexmedia0048_9, "##FILES##/100 Plexmedia0048.png" );
		super.ajouterFichierAssocie( "BLEU020080.png", com.jaltarel.fr.R.drawable.bleu020080_8, "##FILES##/BLEU020080.png" );
		super.ajouterFichierAssocie( "Black Light0080.png", com.jaltarel.fr.R.drawable.black_light0080_7, "##FILES##/Black Light0080.png" );
		// This is the only raw (non-drawable) resource here, and its target name differs from its
		// source name: jaltarel.db is registered with the target interplan.db under ##BDD##.
		super.ajouterFichierAssocie( "jaltarel.db", com.jaltarel.fr.R.raw.jaltarel_6, "##BDD##/interplan.db" );
		super.ajouterFichierAssocie( "VERRE BLUE0080.png", com.jaltarel.fr.R.drawable.verre_blue0080_5, "##FILES##/VERRE BLUE0080.png" );
		super.ajouterFichierAssocie( "90 Aero0048.png", com.jaltarel.fr.R.drawable.a0_aero0048_4, "##FILES##/90 Aero0048.png" );
		super.ajouterFichierAssocie( "100 ActivVista0048.png", com.jaltarel.fr.R.drawable.a00_activvista0048_3, "##FILES##/100 ActivVista0048.png" );
		// logo_2 is also returned by getIdIconeApplication, so removing this registration changes
		// only the resource list, not the icon id that method returns.
		super.ajouterFichierAssocie( "D:\\Mes Projets Mobile\\interplan\\logo.png", com.jaltarel.fr.R.drawable.logo_2, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_BREAK.PNG", com.jaltarel.fr.R.drawable.activandroid_5_break_16, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_BREAK_PICT.PNG?E2_4O", com.jaltarel.fr.R.drawable.activandroid_5_break_pict_17_selector, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_EDT.PNG?E5_3NP_8_8_8_8", com.jaltarel.fr.R.drawable.activandroid_5_edt_18_np3_8_8_8_8_selector, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_BTN_STD.PNG?E5", com.jaltarel.fr.R.drawable.activandroid_5_btn_std_19_selector, "" );
		// The same source image is registered three times with different suffixes, each mapping to
		// a different drawable id, so each variant needs its own entry.
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_BTN_STD.PNG?E5_3NP_8_8_10_10", com.jaltarel.fr.R.drawable.activandroid_5_btn_std_19_np3_8_8_10_10_selector, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_BTN_STD.PNG?E5_2NP", com.jaltarel.fr.R.drawable.activandroid_5_btn_std_19_np2_selector, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_CBOX.PNG?E12_A1A6A1A6A1A6A1A6A1A6A1A6_8O", com.jaltarel.fr.R.drawable.activandroid_5_cbox_20_selector_animh1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\LOGO.JPG", com.jaltarel.fr.R.drawable.logo_21, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\BOUTON.PNG?E5", com.jaltarel.fr.R.drawable.bouton_22_selector, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\100 ACTIVVISTA0048.PNG?E5_3NP_8_8_10_10", com.jaltarel.fr.R.drawable.a00_activvista0048_23_np3_8_8_10_10_selector, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_COMBO.PNG?E5_3NP_36_1_46_8", com.jaltarel.fr.R.drawable.activandroid_5_combo_24_np3_36_1_46_8_selector, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_PROGBAR_ACTIV.PNG?_3NP_4_4_4_4", com.jaltarel.fr.R.drawable.activandroid_5_progbar_activ_25_np3_4_4_4_4, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_PROGBAR_BG.PNG?_3NP_4_4_4_4", com.jaltarel.fr.R.drawable.activandroid_5_progbar_bg_26_np3_4_4_4_4, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_TAB_BOTTOM.PNG", com.jaltarel.fr.R.drawable.activandroid_5_tab_bottom_27, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_TAB_LEFT.PNG", com.jaltarel.fr.R.drawable.activandroid_5_tab_left_28, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_TAB_RIGHT.PNG", com.jaltarel.fr.R.drawable.activandroid_5_tab_right_29, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_TAB_TOP.PNG?E2_3O_1NP", com.jaltarel.fr.R.drawable.activandroid_5_tab_top_30_np1_selector, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_EDT_READONLY.PNG?E5_3NP_8_8_8_8", com.jaltarel.fr.R.drawable.activandroid_5_edt_readonly_31_np3_8_8_8_8_selector, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_TABLE_COLTITLE.PNG?E5_3NP_4_4_4_4", com.jaltarel.fr.R.drawable.activandroid_5_table_coltitle_32_np3_4_4_4_4_selector, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_CBOX_TABLE.PNG", com.jaltarel.fr.R.drawable.activandroid_5_cbox_table_33, "" );
		super.ajouterFichierAssocie( "D:\\MES PROJETS MOBILE\\INTERPLAN\\GABARITS\\WM\\200 ACTIVANDROID 5\\ACTIVANDROID 5_TABLE_COLPICT_LARGE.PNG", com.jaltarel.fr.R.drawable.activandroid_5_table_colpict_large_34, "" );
	}
	/**
	 * Same getter pattern as getFenInterventions: checkOuverture on the stored window, then return
	 * it.
	 */
	public GWDFFEN_message getFenMessage()
	{
		mWD_FEN_message.checkOuverture();
		return mWD_FEN_message;
	}
	public GWDFFEN_param getFenParam()
	{
		mWD_FEN_param.checkOuverture();
		return mWD_FEN_param;
	}
	public GWDFFEN_rendezvous getFenRendezvous()
	{
		mWD_FEN_rendezvous.checkOuverture();
		return mWD_FEN_rendezvous;
	}
	/**
	 * Returns a fixed string literal; nothing in this class reads it.
	 */
	public String getAdresseEmail()
	{
		return "contact@examplesoft.example";
	}
	/**
	 * Returns null, so callers get no file name from this project.
	 */
	public String getFichierWDM()
	{
		return null;
	}
	/**
	 * Points at the drawable that declarerRessources registers for the logo image.
	 */
	public int getIdIconeApplication()
	{
		return com.jaltarel.fr.R.drawable.logo_2;
	}
	public int getIdNomApplication()
	{
		return com.jaltarel.fr.R.string.app_name;
	}	
	/**
	 * Each listed enum constant maps to a fixed number; for example DPI_ECRAN returns 160 and
	 * LARGEUR_ECRAN returns 360. Any constant not listed falls out of the switch and gets 0.
	 */
	public int getInfoPlateforme(fr.pcsoft.wdjava.core.application.EWDInfoPlateforme info)	
	{
		switch(info)
		{
			case DPI_ECRAN: return 160;
			case LARGEUR_ECRAN: return 360;
			case HAUTEUR_ECRAN: return 650;
			case HAUTEUR_BARRE_TITRE: return 25;
			case HAUTEUR_BARRE_SYSTEME: return 25;
			case HAUTEUR_ACTION_BAR: return 56;
		}
		return 0;
	}
	public String getMotDePasseAnalyse()
	{
		return "";
	}
	/**
	 * getNomAPK, getNomAnalyse and getNomProjet all return the same literal "jaltarel", so
	 * changing one of them does not change the others.
	 */
	public String getNomAPK()
	{
		return "jaltarel";
	}
	public String getNomAnalyse()
	{
		return "jaltarel";
	}
	public String getNomConfiguration()
	{
		return "Application Android";
	}
	/**
	 * Only configID 1 has a properties file name; any other id, for example 2, skips the switch
	 * and returns an empty string.
	 */
	public String getNomFichierProperties(int configID)
	{
		switch(configID)
		{
			case 1: return "options_compilation_3e04f5bc4e894f659ba1627a6b83f9f8.properties";
		}
		return "";
	}
	public String getNomProjet()
	{
		return "jaltarel";
	}
	public String getNomSociete()
	{
		return "examplesoft";
	}
	/**
	 * Matches the package of this file and of the R class used for every resource id above.
	 */
	public String getPackageRacine()
	{
		return "com.jaltarel.fr";
	}
	/**
	 * This application version string is separate from the "version" global that trtInitProjet
	 * sets to "29074"; neither one is derived from the other.
	 */
	public String getVersionApplication()
	{
		return "0.0.1.0";
	}
	public GWDFFEN_socket getFenSocket()
	{
		mWD_FEN_socket.checkOuverture();
		return mWD_FEN_socket;
	}
	public GWDFFEN_textes getFenTextes()
	{
		mWD_FEN_textes.checkOuverture();
		return mWD_FEN_textes;
	}
	/**
	 * Pairs with terminaisonCollections: one declares the global procedures collection and the
	 * other terminates it, both through static calls on GWDCPProceduresGlobales.
	 */
	public void initCollections()
	{
		GWDCPProceduresGlobales.declareCollection();
	}
	/**
	 * The boolean settings below are constants; each one returns the same value on every call.
	 */
	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}
	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}
	public boolean isCreationAutoFichierDonnees()
	{
		return true;
	}
	/**
	 * Returns false, so HTTPS certificate errors are not ignored.
	 */
	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}
	public boolean isModeAnsi()
	{
		return false;
	}
	/**
	 * Returns false for multi-user file management.
	 */
	public boolean isModeGestionFichierMultiUtilisateur()
	{
		return false;
	}
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	/**
	 * Same checkOuverture-then-return pattern as the other window getters.
	 */
	public GWDFFEN_tmp getFenTmp()
	{
		mWD_FEN_tmp.checkOuverture();
		return mWD_FEN_tmp;
	}
	public GWDFFEN_web getFenWeb()
	{
		mWD_FEN_web.checkOuverture();
		return mWD_FEN_web;
	}
	/**
	 * Counterpart of initCollections for the same procedure collection.
	 */
	public void terminaisonCollections()
	{
		GWDCPProceduresGlobales.terminateCollection();
	}
	/**
	 * Runs in two phases. First it builds a typed object for every static global and registers it
	 * under its name with ajouterVariableGlobale. Then it checks the img folder under the current
	 * directory and either creates and fills it or lists its files. Both phases share one try
	 * block, so a failure stops the rest of the method.
	 */
	public void trtInitProjet()
	{
		try
		{
			(vWD_version = new fr.pcsoft.wdjava.core.types.WDChaineU()).setValeur("29074");
			super.ajouterVariableGlobale("version",vWD_version);
			super.ajouterVariableGlobale("ResListeFichier",vWD_ResListeFichier = new fr.pcsoft.wdjava.core.types.WDChaineU());
			// The connection object is built with the same name it is registered under.
			super.ajouterVariableGlobale("connect",vWD_connect = new fr.pcsoft.wdjava.database.hf.WDHF_Connexion("connect"));
			super.ajouterVariableGlobale("vversion",vWD_vversion = new fr.pcsoft.wdjava.core.types.WDChaineU());
			super.ajouterVariableGlobale("motdepasse",vWD_motdepasse = new fr.pcsoft.wdjava.core.types.WDChaineU());
			super.ajouterVariableGlobale("clique",vWD_clique = new fr.pcsoft.wdjava.core.types.WDChaineU());
			super.ajouterVariableGlobale("matinapresmidi",vWD_matinapresmidi = new fr.pcsoft.wdjava.core.types.WDChaineU());
			super.ajouterVariableGlobale("ResCode2",vWD_ResCode2 = new fr.pcsoft.wdjava.core.types.WDChaineU());
			super.ajouterVariableGlobale("intervenant_en_cours_nom",vWD_intervenant_en_cours_nom = new fr.pcsoft.wdjava.core.types.WDChaineU());
			(vWD_gsYsrepcart = new fr.pcsoft.wdjava.core.types.WDChaineU()).setValeur("");
			super.ajouterVariableGlobale("gsYsrepcart",vWD_gsYsrepcart);
			// traitesemaine and ligne are both WDEntier4; only ligne is given an explicit 0 before
			// registration.
			super.ajouterVariableGlobale("traitesemaine",vWD_traitesemaine = new fr.pcsoft.wdjava.core.types.WDEntier4());
			(vWD_ligne = new fr.pcsoft.wdjava.core.types.WDEntier4()).setValeur(0);
			super.ajouterVariableGlobale("ligne",vWD_ligne);
			super.ajouterVariableGlobale("gbJe_bouge",vWD_gbJe_bouge = new fr.pcsoft.wdjava.core.types.WDBooleen());
			super.ajouterVariableGlobale("jecree",vWD_jecree = new fr.pcsoft.wdjava.core.types.WDBooleen());
			(vWD_SAISICOMMENTAIRE = new fr.pcsoft.wdjava.core.types.WDBooleen()).setValeur(false);
			super.ajouterVariableGlobale("SAISICOMMENTAIRE",vWD_SAISICOMMENTAIRE);
			(vWD_ip_serveur = new fr.pcsoft.wdjava.core.types.WDChaineU()).setValeur("");
			super.ajouterVariableGlobale("ip_serveur",vWD_ip_serveur);
			super.ajouterVariableGlobale("jechange",vWD_jechange = new fr.pcsoft.wdjava.core.types.WDBooleen());
			super.ajouterVariableGlobale("recharge_semaine",vWD_recharge_semaine = new fr.pcsoft.wdjava.core.types.WDBooleen());
			super.ajouterVariableGlobale("debutdeplace",vWD_debutdeplace = new fr.pcsoft.wdjava.core.types.WDBooleen());
			super.ajouterVariableGlobale("param_commentaire",vWD_param_commentaire = new fr.pcsoft.wdjava.core.types.WDBooleen());
			super.ajouterVariableGlobale("socketactive",vWD_socketactive = new fr.pcsoft.wdjava.core.types.WDBooleen());
			(vWD_debug = new fr.pcsoft.wdjava.core.types.WDBooleen()).setValeur(false);
			super.ajouterVariableGlobale("debug",vWD_debug);
			(vWD_gmoTransport_en_cours_TMP = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6)).setValeur(0);
			super.ajouterVariableGlobale("gmoTransport_en_cours_TMP",vWD_gmoTransport_en_cours_TMP);
			(vWD_dateexacte = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(1,new int[] {0},0,16,0)).setValeur(new fr.pcsoft.wdjava.core.types.collection.WDSerie(new fr.pcsoft.wdjava.core.WDObjet[] {(new fr.pcsoft.wdjava.core.types.WDChaineU("Lundi")),(new fr.pcsoft.wdjava.core.types.WDChaineU("Mardi")),(new fr.pcsoft.wdjava.core.types.WDChaineU("Mercredi")),(new fr.pcsoft.wdjava.core.types.WDChaineU("Jeudi")),(new fr.pcsoft.wdjava.core.types.WDChaineU("Vendredi")),(new fr.pcsoft.wdjava.core.types.WDChaineU("samedi")),(new fr.pcsoft.wdjava.core.types.WDChaineU("dimanche"))}));
			super.ajouterVariableGlobale("dateexacte",vWD_dateexacte);
			super.ajouterVariableGlobale("taillep",vWD_taillep = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6));
			super.ajouterVariableGlobale("tmp_rdv",vWD_tmp_rdv = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6));
			super.ajouterVariableGlobale("tmp_ik_conduc",vWD_tmp_ik_conduc = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6));
			super.ajouterVariableGlobale("tmp_intervention",vWD_tmp_intervention = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6));
			super.ajouterVariableGlobale("btn_encour",vWD_btn_encour = new fr.pcsoft.wdjava.core.types.WDChaineU());
			super.ajouterVariableGlobale("active_lien",vWD_active_lien = new fr.pcsoft.wdjava.core.types.WDChaineU());
			super.ajouterVariableGlobale("fichier_recu",vWD_fichier_recu = new fr.pcsoft.wdjava.core.types.WDChaineU());
			super.ajouterVariableGlobale("ik_super",vWD_ik_super = new fr.pcsoft.wdjava.core.types.WDChaineU());
			(vWD_rdv_en_cours = new fr.pcsoft.wdjava.core.types.WDChaineU()).setValeur("");
			super.ajouterVariableGlobale("rdv_en_cours",vWD_rdv_en_cours);
			super.ajouterVariableGlobale("intervenant_en_cours",vWD_intervenant_en_cours = new fr.pcsoft.wdjava.core.types.WDChaineU());
			super.ajouterVariableGlobale("tmp_chantier",vWD_tmp_chantier = new fr.pcsoft.wdjava.core.types.WDChaineU());
			super.ajouterVariableGlobale("tmp_client",vWD_tmp_client = new fr.pcsoft.wdjava.core.types.WDChaineU());
			super.ajouterVariableGlobale("date_en_cours",vWD_date_en_cours = new fr.pcsoft.wdjava.core.types.WDChaineU());
			super.ajouterVariableGlobale("intervenant_en_cours_id",vWD_intervenant_en_cours_id = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6));
			super.ajouterVariableGlobale("societe_en_cours_id",vWD_societe_en_cours_id = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6));
			// tmpxml1, tmpxml2, reslancement and ResCode use WDChaineA, whereas ResCode2 and the
			// other string globals use WDChaineU.
			super.ajouterVariableGlobale("tmpxml1",vWD_tmpxml1 = new fr.pcsoft.wdjava.core.types.WDChaineA());
			super.ajouterVariableGlobale("tmpxml2",vWD_tmpxml2 = new fr.pcsoft.wdjava.core.types.WDChaineA());
			super.ajouterVariableGlobale("reslancement",vWD_reslancement = new fr.pcsoft.wdjava.core.types.WDChaineA());
			super.ajouterVariableGlobale("ResCode",vWD_ResCode = new fr.pcsoft.wdjava.core.types.WDChaineA());
			(vWD_sUPER_utilisateur = new fr.pcsoft.wdjava.core.types.WDBooleen()).setValeur(false);
			super.ajouterVariableGlobale("sUPER_utilisateur",vWD_sUPER_utilisateur);
			(vWD_chantier_en_cours = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6)).setValeur(0);
			super.ajouterVariableGlobale("chantier_en_cours",vWD_chantier_en_cours);
			(vWD_var_couleurfond = new fr.pcsoft.wdjava.core.types.WDChaineU()).setValeur("VertPastel");
			super.ajouterVariableGlobale("var_couleurfond",vWD_var_couleurfond);
			super.ajouterVariableGlobale("var_couleur_police",vWD_var_couleur_police = new fr.pcsoft.wdjava.core.poo.WDInstance(new fr.pcsoft.wdjava.ui.dessin.WDCouleurWL()));
			super.ajouterVariableGlobale("var_couleur_champs_saisi",vWD_var_couleur_champs_saisi = new fr.pcsoft.wdjava.core.poo.WDInstance(new fr.pcsoft.wdjava.ui.dessin.WDCouleurWL()));
			// The nine colour components (red, green and blue for fields, background and font) are
			// numeric globals left at the type's default; nothing here sets them.
			super.ajouterVariableGlobale("couleurrougechamps",vWD_couleurrougechamps = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6));
			super.ajouterVariableGlobale("couleurvertchamps",vWD_couleurvertchamps = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6));
			super.ajouterVariableGlobale("couleurbleuchamps",vWD_couleurbleuchamps = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6));
			super.ajouterVariableGlobale("couleurrougefond",vWD_couleurrougefond = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6));
			super.ajouterVariableGlobale("couleurvertfond",vWD_couleurvertfond = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6));
			super.ajouterVariableGlobale("couleurbleufond",vWD_couleurbleufond = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6));
			super.ajouterVariableGlobale("couleurrougepolice",vWD_couleurrougepolice = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6));
			super.ajouterVariableGlobale("couleurvertpolice",vWD_couleurvertpolice = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6));
			super.ajouterVariableGlobale("couleurbleupolice",vWD_couleurbleupolice = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6));
			(vWD_var_policetaille = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6)).setValeur(5);
			super.ajouterVariableGlobale("var_policetaille",vWD_var_policetaille);
			(vWD_var_policetaillecommentaire = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6)).setValeur(5);
			super.ajouterVariableGlobale("var_policetaillecommentaire",vWD_var_policetaillecommentaire);
			(vWD_var_policeecran = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6)).setValeur(5);
			super.ajouterVariableGlobale("var_policeecran",vWD_var_policeecran);
			(vWD_hauteur_bandeau = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6)).setValeur(100);
			super.ajouterVariableGlobale("hauteur_bandeau",vWD_hauteur_bandeau);
			(vWD_hauteur_ligne = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6)).setValeur(350);
			super.ajouterVariableGlobale("hauteur_ligne",vWD_hauteur_ligne);
			(vWD_potaillechamps = new fr.pcsoft.wdjava.core.types.WDNumerique(32,6)).setValeur(5);
			super.ajouterVariableGlobale("potaillechamps",vWD_potaillechamps);
			// sai_datetmp is the only WDDate global, and v_x and v_y are the only WDReel globals.
			super.ajouterVariableGlobale("sai_datetmp",vWD_sai_datetmp = new fr.pcsoft.wdjava.core.types.WDDate());
			super.ajouterVariableGlobale("douonvient",vWD_douonvient = new fr.pcsoft.wdjava.core.types.WDChaineU());
			super.ajouterVariableGlobale("gik_client",vWD_gik_client = new fr.pcsoft.wdjava.core.types.WDChaineU());
			super.ajouterVariableGlobale("utilisateur_original",vWD_utilisateur_original = new fr.pcsoft.wdjava.core.types.WDChaineU());
			(vWD_gsFichier_bouton = new fr.pcsoft.wdjava.core.types.WDChaineU()).setValeur("");
			super.ajouterVariableGlobale("gsFichier_bouton",vWD_gsFichier_bouton);
			super.ajouterVariableGlobale("v_x",vWD_v_x = new fr.pcsoft.wdjava.core.types.WDReel());
			super.ajouterVariableGlobale("v_y",vWD_v_y = new fr.pcsoft.wdjava.core.types.WDReel());
			super.ajouterVariableGlobale("v",vWD_v = new fr.pcsoft.wdjava.core.types.WDBooleen());
			super.ajouterVariableGlobale("btn_encours",vWD_btn_encours = new fr.pcsoft.wdjava.core.types.WDChaineU());
			// First launch: create the /img folder and extract the PNG resources into it
			if( fr.pcsoft.wdjava.api.WDAPIFichier_Commun.fRepertoireExiste(((fr.pcsoft.wdjava.core.WDObjet)(fr.pcsoft.wdjava.api.WDAPIFichier_Commun.fRepEnCours())).opPlus("/img").getString()).opEgal(false,0) )
						{
								// The folder is created before extraction so the extraction target
								// exists. The path expression is rebuilt here rather than stored,
								// so each of the three calls computes it again from fRepEnCours().
								fr.pcsoft.wdjava.api.WDAPIFichier_Commun.fRepCree(((fr.pcsoft.wdjava.core.WDObjet)(fr.pcsoft.wdjava.api.WDAPIFichier_Commun.fRepEnCours())).opPlus("/img").getString());
								// Only resources that match *.png are extracted. Other registered
								// files, such as jaltarel.db, are not copied here.
								fr.pcsoft.wdjava.api.WDAPIFichier.fExtraitRessource("*.png",((fr.pcsoft.wdjava.core.WDObjet)(fr.pcsoft.wdjava.api.WDAPIFichier_Commun.fRepEnCours())).opPlus("/img").getString());
						}

						else// SINON pas besoin d'extraire!
						{
								// The file list is read as one block of text and then split below.
								vWD_ResListeFichier.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier_Commun.fListeFichier(((fr.pcsoft.wdjava.core.WDObjet)(fr.pcsoft.wdjava.api.WDAPIFichier_Commun.fRepEnCours())).opPlus("/img/*.*").getString(),new fr.pcsoft.wdjava.core.types.WDEntier4(16)));
								// pourTout walks ResListeFichier in substrings split on "\r\n",
								// writing each piece into the new WDChaineU passed as the first
								// argument.
								fr.pcsoft.wdjava.core.parcours.IWDParcours parcours0=fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine.pourTout(new fr.pcsoft.wdjava.core.types.WDChaineU(),null,null,vWD_ResListeFichier,"\r\n",2);
								try
								{
										// testParcours advances to the next substring and returns
										// false once the list is used up; an empty list ends the
										// loop at once.
										while(parcours0.testParcours())
										{
												
										}
								}
								finally
								{
										// The finally block makes finParcours run even when
										// testParcours throws, so the traversal is closed before
										// the exception reaches the handlers below.
										parcours0.finParcours();
								}
						}
				} catch( fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale erreur ) {
					// Non-fatal errors are handed to catch_GEN here, so they do not leave
					// trtInitProjet; globals registered before the failure stay registered, and
					// the rest stay at WDVarNonAllouee.ref.
					erreur.catch_GEN( );
				} catch( fr.pcsoft.wdjava.core.erreur.WDException exception ) {
					// Any other WDException is also handed to catch_GEN and not rethrown, so a
					// failure in the img folder phase does not undo the globals set up in the
					// first phase.
					exception.catch_GEN( );
				}
		}
	/**
	 * Gives the launcher the project class; the launcher receives the class object, not an
	 * instance.
	 */
	public static class WDLanceur extends fr.pcsoft.wdjava.core.application.WDAbstractLanceur
	{
		public Class<? extends fr.pcsoft.wdjava.core.application.WDProjet> getClasseProjet()
		{
			return GWDPinterplan.class;
		}
	}
}
