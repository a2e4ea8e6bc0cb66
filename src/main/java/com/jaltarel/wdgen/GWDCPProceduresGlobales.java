/*
 * Pulls work sites, clients, workers and supervisors from a web service over HTTP and writes them
 * into local HF data files. It also loads display settings from an ini file and saves them back.
 * Each import procedure builds a request link in project globals and keeps the response text
 * either in the shared global ResCode or in a local copy. It then loops: fWD_trouve_xml reads tag
 * values for the first record left in the text, and the text is cut just past that record's
 * closing tag. Because charge_clients rewrites ResCode, charge_chantier saves and restores it
 * around that call. Every procedure pairs initExecProcGlobale with finExecProcGlobale in a finally
 * block.
 */
package com.jaltarel.wdgen;

import com.jaltarel.fr.wdgen.GWDPinterplan;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin_Commun;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIFichier_Commun;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDNumerique;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Collection of global procedures registered with the runtime. All procedures are static and use
 * the single instance only for start and end bookkeeping and for the collection name.
 */
public class GWDCPProceduresGlobales extends WDCollProcAndroid {
	/**
	 * L'instance unique de la collection [Procédures Globales].
	 */
	private final static GWDCPProceduresGlobales instance = new GWDCPProceduresGlobales();
	/**
	 * Retourne l'instance unique de la collection [Procédures Globales].
	 */
	public final static GWDCPProceduresGlobales getInstance() {
		// Created once at class load, so every caller gets the same object.
		return instance;
	}

	/**
	 * Retourne le projet de la collection [Procédures Globales].
	 */
	@Override
	public WDProjet getProjet() {
		// The collection belongs to the project singleton, and the import procedures read and
		// write their shared state there.
		return GWDPinterplan.getInstance();
	}

	/**
	 * Returns the same project singleton as getProjet.
	 */
	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPinterplan.getInstance();
	}

	/**
	 * Retourne le nom de la collection [Procédures Globales].
	 */
	@Override
	protected String getNomCollection() {
		// The runtime registers the collection under this text.
		return "ProcéduresGlobales";
	}
	/**
	 * Déclare tous les procédures de la collection [Procédures Globales].
	 */
	public static void declareCollection() {
		// Runs in this order: the instance opens the declaration, then the static call closes it.
		instance.initDeclarationCollection();
		WDCollProc.finDeclarationCollection();
	}
	/**
	 * Terminaison de la collection [Procédures Globales].
	 */
	public static void terminateCollection() {
		// Mirrors declareCollection: the instance opens termination and the static call closes it.
		instance.initTerminaisonCollection();
		WDCollProc.finTerminaisonCollection();
	}
	/**
	 * Code de la procédure charge_chantier.
	 */
	public static void fWD_charge_chantier() {
		// Marks the start of the procedure for the runtime. The finally at the end calls
		// finExecProcGlobale on every exit, including after a caught error.
		instance.initExecProcGlobale("charge_chantier");
		try {
		// Id of the record currently being handled; empty means the current chunk of text has no
		// id_chantier tag.
		WDChaineU fWD_WL_chantier = new WDChaineU();
		// Client key read back from the just-saved site record, used to see whether that client
		// exists locally.
		WDChaine fWD_WL_ikclient = new WDChaineU();
		// Holds a copy of the shared response text while charge_clients runs, because that
		// procedure overwrites it.
		WDChaine fWD_WLxml = new WDChaineU();
		try {
			// Reset so a value left from an earlier record is never reused.
			fWD_WL_ikclient.setValeur("");
			// The link carries both the current company id and the global tmp_chantier, so the
			// server is asked for one site instead of the full list.
			GWDPinterplan.getInstance().vWD_active_lien.setValeur(new WDChaineU("www.chantiers.example/sg/gere_chantier.php?action=l&societe=").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id).opPlus("&base=o&chantier=").opPlus(GWDPinterplan.getInstance().vWD_tmp_chantier));
			// Binds sg_chantier to the global connection before any search or write on that file.
			WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").setProp(EWDPropriete.PROP_CONNEXION,GWDPinterplan.getInstance().vWD_connect);
			WDAPIToast.toastAffiche(new WDChaineU("charge chantier :").opPlus(GWDPinterplan.getInstance().vWD_active_lien).getString(),0,2,1);
			// HTTPRequete returns whether the request succeeded. The body is read only when it
			// did, and otherwise the procedure ends without touching the file.
			GWDPinterplan.getInstance().vWD_reslancement.setValeur(WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));
			if (GWDPinterplan.getInstance().vWD_reslancement.opEgal(true,0)) {
				GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIHttp.HTTPDonneResultat());
				if (GWDPinterplan.getInstance().vWD_ResCode.opDiff("")) {
					// Each pass handles the first record still left in ResCode. The loop ends once
					// 10 characters or fewer remain.
					while (WDAPIChaine.taille(GWDPinterplan.getInstance().vWD_ResCode).opSup(10)) {
						// fWD_trouve_xml searches the whole remaining text, so this is the first
						// id_chantier tag, which belongs to the record at the front.
						fWD_WL_chantier.setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("id_chantier")));
						// A record without an id is not written, but the cut at the end of the
						// loop still runs, so the loop moves on.
						if (fWD_WL_chantier.opDiff("")) {
							// No local record with this id: the id is set and a record holding
							// only the id is added. The fields are filled afterwards.
							if (WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier"),WDAPIHF.getRubriqueSansCasseNiAccent("id_chantier"),fWD_WL_chantier).opEgal(false,0)) {
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("id_chantier").setValeur(fWD_WL_chantier);
								WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier"),new WDEntier4(128));
							}
							else {
								// Existing record: it is written back as read, and the field
								// values are then overwritten below.
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier"),0L);
							}
							// Sets the id again after the add or modify, so the write below
							// carries it in both branches.
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("id_chantier").setValeur(fWD_WL_chantier);
							// Each field takes the first matching tag in the remaining text. If
							// the current record lacks a tag, the value comes from a later record,
							// or is empty when the tag name appears nowhere in the text.
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("code_chantier").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("code_chantier")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("nom_chantier").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("nom_chantier")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("code_chantier").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("code_chantier")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("code_devis").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("code_devis")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("lieu").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("lieu")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ville").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("ville")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("date_debut").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("date_debut")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("date_fin").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("date_fin")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("actif").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("actif")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("memo").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("memo")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_societe").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("ik_societe")));
							// The tag names here start with a capital letter (Cree_le, Last_modif,
							// Last_user) and are passed exactly as written.
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("cree_le").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("Cree_le")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("last_modif").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("Last_modif")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("last_user").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("Last_user")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("code_parent").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("code_parent")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("sgcree").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("sgcree")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_client").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("ik_client")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("nom_entreprise").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("nom_entreprise")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("couleur").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("couleur")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_conduc").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("ik_conduc")));
							// les erreurs de l'écriture sont traitées ici
							WDException.local();
							try {
								// This hModifie is the write that stores all the fields set above.
								// If it returns false, a dialog shows the error text.
								if (WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier")).opEgal(false,0)) {
									WDAPIDialogue.info(new WDChaineU("erreur écriture chantier :").opPlus(WDAPIVM_Commun.erreurInfo(19)).getString());
								}
							}
							catch (WDException e) {
								// An error thrown by the write is reported in a dialog, and the
								// loop carries on with the next record.
								e.catch_GEN();
								WDAPIDialogue.info(new WDChaineU("erreur :").opPlus(WDAPIVM_Commun.erreurInfo(19)).getString());
							}
							finally {
								WDException.reset();
							}
							WDAPIToast.toastAffiche(new WDChaineU("ajout modif :").opPlus(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("id_chantier")));
							// Read from the record, not from the XML, so it is the value that was
							// just stored.
							fWD_WL_ikclient.setValeur(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_client"));
							// When the client is not found locally, all clients are fetched with
							// charge_clients.
							if (WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("sg_client"),WDAPIHF.getRubriqueSansCasseNiAccent("id_client"),fWD_WL_ikclient).opEgal(false,0)) {
								// charge_clients rewrites ResCode, active_lien and reslancement.
								// Restoring ResCode afterwards lets this loop resume at the same
								// record. Without it, the loop would go on over the client
								// response.
								fWD_WLxml.setValeur(GWDPinterplan.getInstance().vWD_ResCode);
								fWD_charge_clients();
								GWDPinterplan.getInstance().vWD_ResCode.setValeur(fWD_WLxml);
							}
							// Only a non-zero supervisor key triggers the lookup.
							if (WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_conduc").opDiff(0)) {
								GWDPinterplan.getInstance().vWD_tmp_ik_conduc.setValeur(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_conduc"));
								// The key is copied to a global and the matching sg_conduc record
								// is read; the result of the search is not checked here.
								WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("sg_conduc"),WDAPIHF.getRubriqueSansCasseNiAccent("id_conduc"),GWDPinterplan.getInstance().vWD_tmp_ik_conduc,524288L);
							}
						}
						// Cuts the text 9 characters past the start of "/chantier>" and converts
						// it to ANSI. For a tag starting at 40, the kept text begins at 49. If no
						// tag is left, position gives 0, so the text starts at 9 and only 8
						// characters are dropped. The length test above still ends the loop.
						GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.UnicodeVersAnsi(WDAPIChaine.milieu(GWDPinterplan.getInstance().vWD_ResCode,((WDObjet)WDAPIChaine.position(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("/chantier>"))).opPlus(9).getInt(),WDAPIChaine.taille(GWDPinterplan.getInstance().vWD_ResCode).getInt())));
					}
				}
			}
		}
		catch (WDErreurNonFatale | WDException e) {
			// A runtime error anywhere in the body is passed to catch_GEN and the procedure ends.
			// Records already written stay written.
			e.catch_GEN();
		}
		}
		finally {
		WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Code de la procédure charge_chantiers.
	 */
	public static void fWD_charge_chantiers() {
		// Loads every site of the current company. It works on a local copy of the response, so
		// the shared ResCode keeps the full text.
		instance.initExecProcGlobale("charge_chantiers");
		try {
		// Local working copy that shrinks by one record per pass of the loop.
		WDChaine fWD_WLxml = new WDChaineU();
		try {
			// The labeled block lets the break at the bottom leave the loop and the block together
			// when no closing tag remains.
			ebd_bm_0 :
			{
				// No site filter is added, so the link asks for the company's whole list.
				GWDPinterplan.getInstance().vWD_active_lien.setValeur(new WDChaineU("http://www.chantiers.example/sg/gere_chantier.php?action=l&fichier=cha.xml&base=O&societe=").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id));
				// Shows the same message text that charge_intervenants uses.
				WDAPIToast.toastAffiche("Réception des Intervenants..",1,1,1);
				// When the position check yields 0, the received-file name from vWD_fichier_recu
				// is appended as the outpost parameter.
				if (WDAPIChaine.position(new WDChaineU("&outpost="),WDAPIChaine.minuscule(GWDPinterplan.getInstance().vWD_active_lien)).opEgal(0,0)) {
					GWDPinterplan.getInstance().vWD_active_lien.setValeur(GWDPinterplan.getInstance().vWD_active_lien.opPlus("&outpost=").opPlus(GWDPinterplan.getInstance().vWD_fichier_recu));
				}
				// Cleared before the request, so a failed request leaves empty text and the loop
				// below never starts.
				GWDPinterplan.getInstance().vWD_ResCode.setValeur("");
				GWDPinterplan.getInstance().vWD_reslancement.setValeur(WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));
				if (GWDPinterplan.getInstance().vWD_reslancement.opEgal(true,0)) {
					GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIHttp.HTTPDonneResultat());
				}
				// The whole response is converted from ANSI to Unicode once, before any parsing.
				GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));
				fWD_WLxml.setValeur(GWDPinterplan.getInstance().vWD_ResCode);
				// Every <BR> is removed so it is not carried into the text read between tags.
				if (WDAPIChaine.position(fWD_WLxml,new WDChaineU("<BR>")).opDiff(0)) {
					fWD_WLxml.setValeur(WDAPIChaine.remplace(fWD_WLxml,new WDChaineU("<BR>"),new WDChaineU("")));
				}
				// The test lowercases the text, so "chantier" in any case keeps the loop going. A
				// trailing fragment without a closing tag ends through the break.
				while (WDAPIChaine.position(WDAPIChaine.minuscule(fWD_WLxml),new WDChaineU("chantier")).opDiff(0)) {
					// Both the trimmed id and the trimmed name must be non-empty. The single &
					// evaluates both lookups every time. A skipped record is still cut off below.
					if (WDAPIChaine.sansEspace(fWD_trouve_xml(fWD_WLxml,new WDChaineU("id_chantier"))).opDiff("") & WDAPIChaine.sansEspace(fWD_trouve_xml(fWD_WLxml,new WDChaineU("nom_chantier"))).opDiff("")) {
						// Same add-or-rewrite step as in charge_chantier: a new id gets a record
						// holding only the id, and an existing one is written back before its
						// fields change.
						if (WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier"),WDAPIHF.getRubriqueSansCasseNiAccent("id_chantier"),fWD_trouve_xml(fWD_WLxml,new WDChaineU("id_chantier"))).opEgal(false,0)) {
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("id_chantier").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("id_chantier")));
							WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier"));
						}
						else {
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier"));
						}
						// The id is set again so the final write carries it in both branches.
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("id_chantier").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("id_chantier")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("nom_chantier").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("nom_chantier")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("lieu").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("lieu")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ville").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("ville")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("date_debut").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("date_debut")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("date_fin").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("date_fin")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("actif").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("actif")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("memo").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("memo")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_societe").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("ik_societe")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("code_chantier").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("code_chantier")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("code_devis").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("code_devis")));
						// Tag names are passed as written, with capitals on Cree_par, Cree_le,
						// Last_user and Code_parent.
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("cree_par").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("Cree_par")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("cree_le").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("Cree_le")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("last_modif").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("last_modif")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("last_user").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("Last_user")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("code_parent").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("Code_parent")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("sgcree").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("sgcree")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("couleur").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("couleur")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_client").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("ik_client")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("nom_entreprise").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("nom_entreprise")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("archiver").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("archiver")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_operation").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("ik_operation")));
						// This write stores every field set above. Without it, a new record would
						// keep only its id.
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier"));
						WDAPIToast.toastAffiche(new WDChaineU("gestion chantier ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("nom_chantier")));
					}
					// The closing tag is searched in a lowercase copy of the text.
					if (WDAPIChaine.position(WDAPIChaine.minuscule(fWD_WLxml),new WDChaineU("/chantier>")).opDiff(0)) {
						// Starts 10 past the tag's position, the first character after
						// "/chantier>". For example, a tag at 100 makes the next pass start at
						// 110.
						fWD_WLxml.setValeur(WDAPIChaine.milieu(fWD_WLxml,((WDObjet)WDAPIChaine.position(WDAPIChaine.minuscule(fWD_WLxml),new WDChaineU("/chantier>"))).opPlus(10).getInt(),WDAPIChaine.taille(fWD_WLxml).getInt()));
					}
					else {
						// No closing tag is left, so whatever remains is not processed.
						break ebd_bm_0;
					}
				}
			}
		}
		catch (WDErreurNonFatale | WDException e) {
			// Errors end the procedure after catch_GEN; earlier writes are kept.
			e.catch_GEN();
		}
		}
		finally {
		WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Code de la procédure charge_clients.
	 */
	public static void fWD_charge_clients() {
		// Called on its own and from charge_chantier. It overwrites the globals ResCode, ResCode2,
		// active_lien and reslancement.
		instance.initExecProcGlobale("charge_clients");
		try {
		// Text of the current record's id_client; the numeric test is done on its val.
		WDChaine fWD_WLclient = new WDChaineU();
		try {
			// The base link asks for every client of the current company.
			GWDPinterplan.getInstance().vWD_active_lien.setValeur(new WDChaineU("www.chantiers.example/sg/gere_client.php?action=L&base=o&societe=").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id));
			// A non-empty gik_client limits the request to that one client. It is cleared right
			// away, so the next call is not limited.
			if (GWDPinterplan.getInstance().vWD_gik_client.opDiff("")) {
				GWDPinterplan.getInstance().vWD_active_lien.setValeur(GWDPinterplan.getInstance().vWD_active_lien.opPlus("&ik_client=").opPlus(GWDPinterplan.getInstance().vWD_gik_client));
				GWDPinterplan.getInstance().vWD_gik_client.setValeur("");
			}
			WDAPIToast.toastAffiche("Intégration des Clients...",1,2,1);
			// The body is read only when the request returns true.
			GWDPinterplan.getInstance().vWD_reslancement.setValeur(WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));
			if (GWDPinterplan.getInstance().vWD_reslancement.opEgal(true,0)) {
				GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIHttp.HTTPDonneResultat());
				// Converted to Unicode before parsing. ResCode2 keeps a lowercase ANSI copy, which
				// is not read in this procedure.
				GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));
				GWDPinterplan.getInstance().vWD_ResCode2.setValeur(WDAPIChaine.UnicodeVersAnsi(WDAPIChaine.minuscule(GWDPinterplan.getInstance().vWD_ResCode)));
				// Each pass handles the first client left in the text, until 20 characters or
				// fewer remain.
				while (WDAPIChaine.taille(GWDPinterplan.getInstance().vWD_ResCode).opSup(20)) {
					fWD_WLclient.setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("id_client")));
					// An id whose val is 0, including empty or non-numeric text, clears ResCode
					// below, so every later client in the response is dropped.
					if (WDAPIChaine.val(fWD_WLclient).opDiff(0)) {
						// Existing client: it is rewritten as read before the fields change.
						// Otherwise the id is set and a record holding only the id is added.
						if (WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("sg_client"),WDAPIHF.getRubriqueSansCasseNiAccent("id_client"),fWD_WLclient).opEgal(true,0)) {
							WDAPIToast.toastAffiche(new WDChaineU("client  trouvé :").opPlus(fWD_WLclient).getString(),0,2,1);
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_client"));
						}
						else {
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("id_client").setValeur(fWD_WLclient);
							WDAPIToast.toastAffiche(new WDChaineU("client :").opPlus(fWD_WLclient).opPlus(" creation").getString(),0,2,1);
							WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("sg_client"));
						}
						// Values come from the first matching tag in the remaining text.
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("ik_societe").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("ik_societe")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("id_client").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("id_client")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_nom").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cli_nom")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_ad1").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cli_ad1")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_ad2").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cli_ad2")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_cp").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cli_cp")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_ville").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cli_ville")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_contact").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cli_contact")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_portable").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cli_portable")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_email").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cli_email")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_contact1").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cli_contact1")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_contacttel1").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cli_contacttel1")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_contact2").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cli_contact2")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_contacttel2").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cli_contacttel2")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_couleur").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cli_couleur")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("sgcree").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("sgcree")));
						// The memo field is filled from the cli_memo tag, not from a tag named
						// memo.
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("memo").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cli_memo")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("last_modif").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("last_modif")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("last_user").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("last_user")));
						// This write stores all the fields.
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_client"));
						// "/client>" is 8 characters long, so starting 8 past its position keeps
						// only the text after it. A tag at 120 makes the next pass start at 128.
						GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.milieu(GWDPinterplan.getInstance().vWD_ResCode,((WDObjet)WDAPIChaine.position(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("/client>"))).opPlus(8).getInt(),WDAPIChaine.taille(GWDPinterplan.getInstance().vWD_ResCode).getInt()));
					}
					else {
						// Emptying the text ends the loop.
						GWDPinterplan.getInstance().vWD_ResCode.setValeur("");
					}
				}
			}
		}
		catch (WDErreurNonFatale | WDException e) {
			// Errors end the procedure after catch_GEN; clients already saved stay saved.
			e.catch_GEN();
		}
		}
		finally {
		WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Code de la procédure charge_intervenants.
	 */
	public static void fWD_charge_intervenants() {
		// Loads every worker of the current company, following the same steps as charge_chantiers.
		instance.initExecProcGlobale("charge_intervenants");
		try {
		// Local copy cut by one record per pass, while ResCode keeps the full response.
		WDChaine fWD_WLxml = new WDChaineU();
		try {
			// The labeled block lets the break exit the loop when no closing tag is left.
			ebd_bm_0 :
			{
				GWDPinterplan.getInstance().vWD_active_lien.setValeur(new WDChaineU("http://www.chantiers.example/sg/gere_intervenant.php?action=l&societe=").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id).opPlus("&base=O"));
				WDAPIToast.toastAffiche("Réception des Intervenants..",1,1,1);
				// When the position check yields 0, the received-file name is appended as the
				// outpost parameter.
				if (WDAPIChaine.position(new WDChaineU("&outpost="),WDAPIChaine.minuscule(GWDPinterplan.getInstance().vWD_active_lien)).opEgal(0,0)) {
					GWDPinterplan.getInstance().vWD_active_lien.setValeur(GWDPinterplan.getInstance().vWD_active_lien.opPlus("&outpost=").opPlus(GWDPinterplan.getInstance().vWD_fichier_recu));
				}
				// Cleared first, so a failed request leaves empty text and the loop is skipped.
				GWDPinterplan.getInstance().vWD_ResCode.setValeur("");
				GWDPinterplan.getInstance().vWD_reslancement.setValeur(WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));
				if (GWDPinterplan.getInstance().vWD_reslancement.opEgal(true,0)) {
					GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIHttp.HTTPDonneResultat());
				}
				GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));
				fWD_WLxml.setValeur(GWDPinterplan.getInstance().vWD_ResCode);
				// Every <BR> is removed before parsing.
				if (WDAPIChaine.position(fWD_WLxml,new WDChaineU("<BR>")).opDiff(0)) {
					fWD_WLxml.setValeur(WDAPIChaine.remplace(fWD_WLxml,new WDChaineU("<BR>"),new WDChaineU("")));
				}
				// Continues while "interv" appears anywhere in the lowercased text.
				while (WDAPIChaine.position(WDAPIChaine.minuscule(fWD_WLxml),new WDChaineU("interv")).opDiff(0)) {
					// Both the trimmed id and the trimmed name must be non-empty; both lookups run
					// every time. Skipped records are still cut off below.
					if (WDAPIChaine.sansEspace(fWD_trouve_xml(fWD_WLxml,new WDChaineU("id_interv"))).opDiff("") & WDAPIChaine.sansEspace(fWD_trouve_xml(fWD_WLxml,new WDChaineU("nom_interv"))).opDiff("")) {
						// A missing id gets a new record holding only the id, and a found one is
						// rewritten before its fields change.
						if (WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant"),WDAPIHF.getRubriqueSansCasseNiAccent("id_interv"),fWD_trouve_xml(fWD_WLxml,new WDChaineU("id_interv"))).opEgal(false,0)) {
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("id_interv").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("id_interv")));
							WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant"));
						}
						else {
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant"));
						}
						// The id is set again so the final write stores it in both branches.
						WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("id_interv").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("id_interv")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("nom_interv").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("nom_interv")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("pseudo_intervenant").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("pseudo_intervenant")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("telephone").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("telephone")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("email").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("email")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("ik_societe").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("ik_societe")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("mdp").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("mdp")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("visible_planning").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("visible_planning")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("modif_planning").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("modif_planning")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("utilisateur").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("utilisateur")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("droits").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("droits")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("actif").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("actif")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("sgcree").setValeur(fWD_trouve_xml(fWD_WLxml,new WDChaineU("sgcree")));
						// This write stores all the fields set above.
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant"));
					}
					if (WDAPIChaine.position(WDAPIChaine.minuscule(fWD_WLxml),new WDChaineU("/interv>")).opDiff(0)) {
						// "/interv>" is 8 characters, so the next pass starts right after it. A
						// tag at 60 makes the next start 68.
						fWD_WLxml.setValeur(WDAPIChaine.milieu(fWD_WLxml,((WDObjet)WDAPIChaine.position(WDAPIChaine.minuscule(fWD_WLxml),new WDChaineU("/interv>"))).opPlus(8).getInt(),WDAPIChaine.taille(fWD_WLxml).getInt()));
					}
					else {
						// No closing tag is left, so the remainder is not processed.
						break ebd_bm_0;
					}
				}
			}
		}
		catch (WDErreurNonFatale | WDException e) {
			// Errors end the procedure after catch_GEN.
			e.catch_GEN();
		}
		}
		finally {
		WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Code de la procédure charge_parametres.
	 */
	public static void fWD_charge_parametres() {
		// Reads every value from the "couleur" section of the ini file. Each call passes the
		// default as integer text, used when the key is absent. The key names must stay identical
		// to those written by enregistre_param.
		instance.initExecProcGlobale("charge_parametres");
		try {
			GWDPinterplan.getInstance().vWD_couleurrougefond.setValeur(WDAPIReg.iniLit("couleur","couleur rouge fond",new WDEntier4(10066431).getString(),"jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_couleurvertfond.setValeur(WDAPIReg.iniLit("couleur","couleur vert fond",new WDEntier4(65280).getString(),"jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_couleurbleufond.setValeur(WDAPIReg.iniLit("couleur","couleur bleu fond",new WDEntier4(16751001).getString(),"jaltarel.ini"));
			// The three background components are read as integers and combined with rvb into one
			// color.
			GWDPinterplan.getInstance().vWD_var_couleurfond.setValeur(WDAPIDessin_Commun.rvb(GWDPinterplan.getInstance().vWD_couleurrougefond.getInt(),GWDPinterplan.getInstance().vWD_couleurvertfond.getInt(),GWDPinterplan.getInstance().vWD_couleurbleufond.getInt()));
			GWDPinterplan.getInstance().vWD_couleurrougepolice.setValeur(WDAPIReg.iniLit("couleur","couleur rouge police",new WDEntier4(10066431).getString(),"jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_couleurvertpolice.setValeur(WDAPIReg.iniLit("couleur","couleur vert police",new WDEntier4(65280).getString(),"jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_couleurbleupolice.setValeur(WDAPIReg.iniLit("couleur","couleur bleu police",new WDEntier4(16751001).getString(),"jaltarel.ini"));
			// Same combination for the font color, from its own three keys.
			GWDPinterplan.getInstance().vWD_var_couleur_police.setValeur(WDAPIDessin_Commun.rvb(GWDPinterplan.getInstance().vWD_couleurrougepolice.getInt(),GWDPinterplan.getInstance().vWD_couleurvertpolice.getInt(),GWDPinterplan.getInstance().vWD_couleurbleupolice.getInt()));
			// Sizes and heights come from the same section, each with its own integer default.
			GWDPinterplan.getInstance().vWD_var_policetaille.setValeur(WDAPIReg.iniLit("couleur","police taille",new WDEntier4(10).getString(),"jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_var_policetaillecommentaire.setValeur(WDAPIReg.iniLit("couleur","police taille commentaire",new WDEntier4(5).getString(),"jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_hauteur_bandeau.setValeur(WDAPIReg.iniLit("couleur","hauteur bandeau",new WDEntier4(100).getString(),"jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_hauteur_ligne.setValeur(WDAPIReg.iniLit("couleur","hauteur ligne",new WDEntier4(20).getString(),"jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_potaillechamps.setValeur(WDAPIReg.iniLit("couleur","police taille champs",new WDEntier4(8).getString(),"jaltarel.ini"));
		}
		catch (WDErreurNonFatale | WDException e) {
			// Errors end the procedure after catch_GEN; values read before the error keep their
			// new content.
			e.catch_GEN();
		}
		finally {
		WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Code de la procédure enregistre_param.
	 */
	public static void fWD_enregistre_param() {
		// Writes the current color components from the globals, then sizes from the parameter
		// window's fields. After each group it updates the matching globals, so the new settings
		// apply without calling charge_parametres.
		instance.initExecProcGlobale("enregistre_param");
		try {
			// Key names match those read in charge_parametres; renaming one side breaks the round
			// trip.
			WDAPIReg.iniEcrit("couleur",new WDChaineU("couleur rouge police"),GWDPinterplan.getInstance().vWD_couleurrougepolice,"jaltarel.ini");
			WDAPIReg.iniEcrit("couleur",new WDChaineU("couleur vert police"),GWDPinterplan.getInstance().vWD_couleurvertpolice,"jaltarel.ini");
			WDAPIReg.iniEcrit("couleur",new WDChaineU("couleur bleu police"),GWDPinterplan.getInstance().vWD_couleurbleupolice,"jaltarel.ini");
			// Recomputed right after its three components are written, so the combined font color
			// matches what was saved.
			GWDPinterplan.getInstance().vWD_var_couleur_police.setValeur(WDAPIDessin_Commun.rvb(GWDPinterplan.getInstance().vWD_couleurrougepolice.getInt(),GWDPinterplan.getInstance().vWD_couleurvertpolice.getInt(),GWDPinterplan.getInstance().vWD_couleurbleupolice.getInt()));
			WDAPIReg.iniEcrit("couleur",new WDChaineU("couleur rouge fond"),GWDPinterplan.getInstance().vWD_couleurrougefond,"jaltarel.ini");
			WDAPIReg.iniEcrit("couleur",new WDChaineU("couleur vert fond"),GWDPinterplan.getInstance().vWD_couleurvertfond,"jaltarel.ini");
			WDAPIReg.iniEcrit("couleur",new WDChaineU("couleur bleu fond"),GWDPinterplan.getInstance().vWD_couleurbleufond,"jaltarel.ini");
			// Same step for the background color.
			GWDPinterplan.getInstance().vWD_var_couleurfond.setValeur(WDAPIDessin_Commun.rvb(GWDPinterplan.getInstance().vWD_couleurrougefond.getInt(),GWDPinterplan.getInstance().vWD_couleurvertfond.getInt(),GWDPinterplan.getInstance().vWD_couleurbleufond.getInt()));
			// Each size is read from a field of the window returned by getFenParam. It is written
			// to the ini file, then copied into the matching global.
			WDAPIReg.iniEcrit("couleur",new WDChaineU("police taille"),GWDPinterplan.getInstance().getFenParam().mWD_SAI_taillepolice.getProp(EWDPropriete.PROP_VALEUR),"jaltarel.ini");
			GWDPinterplan.getInstance().vWD_var_policetaille.setValeur(GWDPinterplan.getInstance().getFenParam().mWD_SAI_taillepolice.getProp(EWDPropriete.PROP_VALEUR));
			WDAPIReg.iniEcrit("couleur",new WDChaineU("police taille commentaire"),GWDPinterplan.getInstance().getFenParam().mWD_SAI_taillepolicecommentaire.getProp(EWDPropriete.PROP_VALEUR),"jaltarel.ini");
			GWDPinterplan.getInstance().vWD_var_policetaillecommentaire.setValeur(GWDPinterplan.getInstance().getFenParam().mWD_SAI_taillepolicecommentaire.getProp(EWDPropriete.PROP_VALEUR));
			WDAPIReg.iniEcrit("couleur",new WDChaineU("hauteur bandeau"),GWDPinterplan.getInstance().getFenParam().mWD_SAI_hauteurbandeau.getProp(EWDPropriete.PROP_VALEUR),"jaltarel.ini");
			GWDPinterplan.getInstance().vWD_hauteur_bandeau.setValeur(GWDPinterplan.getInstance().getFenParam().mWD_SAI_hauteurbandeau.getProp(EWDPropriete.PROP_VALEUR));
			WDAPIReg.iniEcrit("couleur",new WDChaineU("hauteur ligne"),GWDPinterplan.getInstance().getFenParam().mWD_SAI_hauteurligne.getProp(EWDPropriete.PROP_VALEUR),"jaltarel.ini");
			GWDPinterplan.getInstance().vWD_hauteur_ligne.setValeur(GWDPinterplan.getInstance().getFenParam().mWD_SAI_hauteurligne.getProp(EWDPropriete.PROP_VALEUR));
			WDAPIReg.iniEcrit("couleur",new WDChaineU("police taille champs"),GWDPinterplan.getInstance().getFenParam().mWD_SAI_taillechamps.getProp(EWDPropriete.PROP_VALEUR),"jaltarel.ini");
			GWDPinterplan.getInstance().vWD_potaillechamps.setValeur(GWDPinterplan.getInstance().getFenParam().mWD_SAI_taillechamps);
		}
		catch (WDErreurNonFatale | WDException e) {
			// Errors end the procedure after catch_GEN; keys written before the error stay
			// written.
			e.catch_GEN();
		}
		finally {
		WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Code de la procédure gere_conduc.
	 */
	public static void fWD_gere_conduc() {
		// Imports every supervisor of the current company into sg_conduc, one record per pass, and
		// cuts the shared ResCode as it goes.
		instance.initExecProcGlobale("gere_conduc");
		try {
		// Numeric variable, so the id text from the XML is converted on assignment.
		WDNumerique fWD_WLid = new WDNumerique(32,6);
		try {
			GWDPinterplan.getInstance().vWD_active_lien.setValeur(new WDChaineU("www.chantiers.example/sg/gere_conduc.php?action=L&societe=").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id).opPlus("&base=o"));
			// Binds sg_conduc to the global connection before any search or write.
			WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").setProp(EWDPropriete.PROP_CONNEXION,GWDPinterplan.getInstance().vWD_connect);
			WDAPIToast.toastAffiche("Import Conducteurs ",1,2,1);
			// The body is read only when the request returns true.
			GWDPinterplan.getInstance().vWD_reslancement.setValeur(WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));
			if (GWDPinterplan.getInstance().vWD_reslancement.opEgal(true,0)) {
				GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIHttp.HTTPDonneResultat());
				GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));
				// Lowercase ANSI copy kept in ResCode2; this procedure does not read it.
				GWDPinterplan.getInstance().vWD_ResCode2.setValeur(WDAPIChaine.UnicodeVersAnsi(WDAPIChaine.minuscule(GWDPinterplan.getInstance().vWD_ResCode)));
				// Handles the first supervisor left in the text, until 20 characters or fewer
				// remain.
				while (WDAPIChaine.taille(GWDPinterplan.getInstance().vWD_ResCode).opSup(20)) {
					fWD_WLid.setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("id_conduc")));
					// A zero id clears ResCode below, which ends the loop and drops the rest of
					// the response.
					if (WDAPIChaine.val(fWD_WLid).opDiff(0)) {
						// Found: the record is rewritten as read. Otherwise the id is set and a
						// record holding only the id is added.
						if (WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("sg_conduc"),WDAPIHF.getRubriqueSansCasseNiAccent("id_conduc"),fWD_WLid).opEgal(true,0)) {
							WDAPIToast.toastAffiche(new WDChaineU("conduc trouvé :").opPlus(fWD_WLid).getString(),0,2,1);
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_conduc"));
						}
						else {
							WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("id_conduc").setValeur(fWD_WLid);
							WDAPIToast.toastAffiche(new WDChaineU("conduc:").opPlus(fWD_WLid).opPlus(" creation").getString(),0,2,1);
							WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("sg_conduc"));
						}
						WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("nom_conduc").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("nom_conduc")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("tel_conduc").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("tel_conduc")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("email_conduc").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("email_conduc")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("ik_societe").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("ik_societe")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("memoconduc").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("memoconduc")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("cree_le").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cree_le")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("cree_par").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("cree_par")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("last_modif").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("last_modif")));
						WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("last_user").setValeur(fWD_trouve_xml(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("last_user")));
						// This write stores all the fields set above.
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_conduc"));
						// Moves past "/conduc>", which is 8 characters. A tag at 30 makes the next
						// pass start at 38.
						GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.milieu(GWDPinterplan.getInstance().vWD_ResCode,((WDObjet)WDAPIChaine.position(GWDPinterplan.getInstance().vWD_ResCode,new WDChaineU("/conduc>"))).opPlus(8).getInt(),WDAPIChaine.taille(GWDPinterplan.getInstance().vWD_ResCode).getInt()));
					}
					else {
						// Emptying the text ends the loop.
						GWDPinterplan.getInstance().vWD_ResCode.setValeur("");
					}
				}
			}
		}
		catch (WDErreurNonFatale | WDException e) {
			e.catch_GEN();
		}
		}
		finally {
		WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Code de la procédure gere_table.
	 */
	public static void fWD_gere_table() {
		// Checks the local database with a query on sg_chantier. If the query throws, the data
		// file is replaced by the copy packed as a resource.
		instance.initExecProcGlobale("gere_table");
		try {
		WDChaine fWD_WL_requete = new WDChaineU();
		// In-memory result source for the test query; its rows are never read.
		WDSourceDonnees fWD_WL_source = new WDSourceDonnees();
		try {
			// Names the source tmpsql with an empty initial value.
			fWD_WL_source.initSource("tmpsql","",false);
			fWD_WL_requete.setValeur("select ik_conduc from sg_chantier");
			// Lets the catch below handle errors from the query locally. WDException.reset ends
			// that handling in the finally.
			WDException.local();
			try {
				WDAPIHF.hExecuteRequeteSQL(fWD_WL_source,new WDEntier4(0),fWD_WL_requete);
			}
			catch (WDException e) {
				// la requête échoue : la base est supprimée puis recréée depuis la ressource
				e.catch_GEN();
				// The connection is closed before the file is deleted.
				WDAPIHF.hFermeConnexion(GWDPinterplan.getInstance().vWD_connect);
				WDAPIFichier_Commun.fSupprime(WDAPIFichier.fRepDonnees().opPlus("/jaltarel/jaltarel").getString());
				// The packed jaltarel.db resource is extracted to the same path that was just
				// deleted.
				WDAPIFichier.fExtraitRessource("jaltarel.db",WDAPIFichier.fRepDonnees().opPlus("/jaltarel/jaltarel").getString());
				WDAPIDialogue.info("base supprimée et recréée..");
			}
			finally {
				WDException.reset();
			}
		}
		catch (WDErreurNonFatale | WDException e) {
			// Errors outside the query, including any during the rebuild, end the procedure after
			// catch_GEN.
			e.catch_GEN();
		}
		}
		finally {
		WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Code de la procédure trouve_xml : renvoie le texte de la balise param_valeur trouvée dans param_xml.
	 */
	public static WDObjet fWD_trouve_xml(WDObjet param_xml, WDObjet param_valeur) {
		// Called once for every field of every record, so each read is bracketed by its own start
		// and end calls.
		instance.initExecProcGlobale("trouve_xml");
		try {
		// Never used to build the result; the value returned comes from the global vWD_tmpxml1.
		WDChaine fWD_WL_return = new WDChaineU();
		WDChaineA fWD_WL_xml = new WDChaineA();
		WDNumerique fWD_WL_pos = new WDNumerique(32,6);
		try {
			fWD_WL_return.setValeur("");
			fWD_WL_xml.setValeur("");
			// When the name appears nowhere in the text, a new empty string is returned and no
			// global is changed.
			if (WDAPIChaine.position(param_xml,param_valeur).opEgal(0,0)) {
				return new WDChaineU("");
			}
			// Position of "<" plus the name: the first opening tag with that name.
			fWD_WL_pos.setValeur(WDAPIChaine.position(param_xml,new WDChaineU("<").opPlus(param_valeur)));
			// Starts after "<", the name and ">". For "<ville>Lyon</ville>" and "ville", the tag
			// is at 1, so 1 + 5 + 2 = 8, which gives "Lyon</ville>".
			fWD_WL_xml.setValeur(WDAPIChaine.ansiVersUnicode(WDAPIChaine.milieu(param_xml,fWD_WL_pos.opPlus(WDAPIChaine.taille(param_valeur)).opPlus(2).getInt(),WDAPIChaine.taille(param_xml).getInt())));
			// Keeps the text before the first "</". In "Lyon</ville>", "</" is at 5, so the left 4
			// characters give "Lyon".
			GWDPinterplan.getInstance().vWD_tmpxml1.setValeur(WDAPIChaine.gauche(fWD_WL_xml,((WDObjet)WDAPIChaine.position(fWD_WL_xml,new WDChaineU("</"))).opMoins(1).getInt()));
			// Returns the shared global itself. Each call overwrites it, so a caller must use one
			// result before making the next call.
			return GWDPinterplan.getInstance().vWD_tmpxml1;
		}
		catch (WDErreurNonFatale | WDException e) {
			e.catch_GEN();
			// After an error, the value supplied by the exception is returned instead of the text.
			return e.getValeurRetour();
		}
		}
		finally {
		WDCollProc.finExecProcGlobale();
		}
	}

}
