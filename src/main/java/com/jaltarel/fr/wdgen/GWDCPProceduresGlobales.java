/*
 * Global procedures that pull records from a web service into local HF files, keep display
 * settings in an ini file and send messages by FTP. The network loaders build a request address in
 * the shared vWD_active_lien, call HTTPRequete and copy the body into the shared vWD_ResCode. They
 * then loop: fWD_trouve_xml reads one tag value, hLitRecherche chooses between adding and
 * modifying, the fields are filled and the handled block is cut off the front of the text. Shared
 * state lives on the GWDPinterplan singleton, so a loader that calls another must save and restore
 * vWD_ResCode. Each static procedure opens with initExecProcGlobale and closes with
 * finExecProcGlobale in a finally block.
 */
package com.jaltarel.fr.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate_Commun;
import fr.pcsoft.wdjava.api.WDAPIDessin_Commun;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIFichier_Commun;
import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDNumerique;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Holds the procedures as static methods that reach the runtime through the one instance kept in
 * the field below; getEnsemble and getProjet tie the collection to the GWDPinterplan project
 * object.
 */
public class GWDCPProceduresGlobales extends WDCollProcAndroid
{
	/**
	 * Gives the WDCollProcAndroid base the fixed name of this collection.
	 */
	@Override
	protected String getNomCollection()
	{
		return "ProcéduresGlobales";
	}

	/**
	 * Returns the eagerly created instance; there is no lazy creation, so the object exists as
	 * soon as the class is loaded.
	 */
	public final static GWDCPProceduresGlobales getInstance()
	{
		return GWDCPProceduresGlobales.instance;
	}
	
	/**
	 * Created during class initialisation, before declareCollection or terminateCollection can
	 * run, so those calls do not see a null instance.
	 */
	private static final GWDCPProceduresGlobales instance = new GWDCPProceduresGlobales();

	/**
	 * Declaration takes two calls kept in this order as a pair: the instance starts its
	 * declaration, then the static WDCollProc call closes it.
	 */
	public static void declareCollection()
	{
		GWDCPProceduresGlobales.instance.initDeclarationCollection();
		WDCollProc.finDeclarationCollection();
	}
		
	/**
	 * Mirror of declareCollection for shutdown: the instance starts termination, then the static
	 * WDCollProc call finishes it, in that order.
	 */
	public static void terminateCollection()
	{
		GWDCPProceduresGlobales.instance.initTerminaisonCollection();
		WDCollProc.finTerminaisonCollection();
	}

	/**
	 * Fetches one work site (vWD_tmp_chantier of company vWD_societe_en_cours_id) and adds or
	 * updates it in sg_chantier. It then makes that site vWD_chantier_en_cours and pulls the
	 * client list when the site's client is missing locally. It reads vWD_tmp_chantier and
	 * overwrites vWD_active_lien, vWD_reslancement and vWD_ResCode on the shared project object.
	 * Callers must therefore set the site id first and must not rely on those fields afterwards.
	 */
	public static void fWD_charge_chantier()
	{
		// The name given here identifies the running procedure; the matching finExecProcGlobale
		// sits in the outer finally, so it runs on a normal return and on error alike.
		GWDCPProceduresGlobales.instance.initExecProcGlobale("charge_chantier");
		try
		{
			// Despite its name, this variable carries the id_chantier value of the block being
			// handled, and later the extracted memo text.
			WDChaineU vWD_tmp_ik_societe = new WDChaineU();

			WDChaine vWD_tmp_client = new WDChaineU();
			// Scratch copy of the shared reply, used to survive the nested fWD_charge_clients
			// call, which replaces vWD_ResCode with its own download.
			WDChaine reponse = new WDChaineU();
			try
			{
				vWD_tmp_client.setValeur( "" );

				// The address ends with the site id from vWD_tmp_chantier; an empty id leaves that
				// parameter blank in the request.
				GWDPinterplan.getInstance().vWD_active_lien.setValeur(new WDChaineU("www.chantier-web.example/sg/gere_chantier.php?action=l&societe=").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id).opPlus("&base=o&chantier=").opPlus(GWDPinterplan.getInstance().vWD_tmp_chantier));
				// The file is bound to the shared vWD_connect connection before any read or write
				// below, so searches and writes go through that connection.
				WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").setProp(EWDPropriete.PROP_CONNEXION,GWDPinterplan.getInstance().vWD_connect);
				WDAPIToast.toastAffiche( new WDChaineU("Charge chantier :").opPlus(GWDPinterplan.getInstance().vWD_active_lien).getString(), 0, 1, 1 );
				// HTTPRequete only reports success as a boolean; the body is fetched separately
				// with HTTPDonneResultat, and on failure the whole body below is skipped.
				GWDPinterplan.getInstance().vWD_reslancement.setValeur(WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));

				if( GWDPinterplan.getInstance().vWD_reslancement.opEgal(true, 0) )
				{
					// The body lands in the shared vWD_ResCode, which the loop below consumes
					// block by block.
					GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIHttp.HTTPDonneResultat());
					if( GWDPinterplan.getInstance().vWD_ResCode.opDiff("") )
					{
						// Each pass handles the first site block, and the step at the end of the
						// loop drops the text up to and past its closing marker; the loop stops
						// once 10 characters or fewer remain.
						while( WDAPIChaine.taille(GWDPinterplan.getInstance().vWD_ResCode).opSup(10) )
						{
							vWD_tmp_ik_societe.setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("id_chantier")));
							// Blocks without an id_chantier value skip the write and are only cut
							// off, so the loop still advances.
							if( vWD_tmp_ik_societe.opDiff("") )
							{
								// hLitRecherche returning false means no local record has this id:
								// the key is set and the record is added with option 128.
								// Otherwise the found record is rewritten with hModifie before its
								// fields are refreshed below.
								if( WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier"), WDAPIHF.getRubriqueSansCasseNiAccent("id_chantier"), vWD_tmp_ik_societe ).opEgal(false, 0) )
								{
									WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("id_chantier").setValeur(vWD_tmp_ik_societe);
									WDAPIHF.hAjoute( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier"), new WDEntier4(128) );
								}
								else
								{
									WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier"), 0L );
								}
								// The reply is converted to Unicode before the tag values are
								// read, so accented text reaches the fields in Unicode form.
								GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("id_chantier").setValeur(vWD_tmp_ik_societe);
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("code_chantier").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("code_chantier")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("nom_chantier").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("nom_chantier")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("code_chantier").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("code_chantier")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("code_devis").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("code_devis")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("lieu").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("lieu")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ville").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("ville")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("date_debut").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("date_debut")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("date_fin").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("date_fin")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("actif").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("actif")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("memo").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("memo")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_societe").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("ik_societe")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("cree_le").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("Cree_le")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("last_modif").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("Last_modif")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("last_user").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("Last_user")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("code_parent").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("code_parent")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("sgcree").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("sgcree")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_client").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("ik_client")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("nom_entreprise").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("nom_entreprise")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("couleur").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("couleur")));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_conduc").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("ik_conduc")));

								// The memo is rebuilt from the raw tag text rather than from
								// fWD_trouve_xml. It starts 6 characters after "<memo>" (the tag's
								// own length), keeps a window of at most 200 characters and is
								// trimmed at "</memo>". fWD_lit_car then decodes it, rewriting the
								// chr(..) tokens in the variable itself.
								vWD_tmp_ik_societe.setValeur(WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));
								vWD_tmp_ik_societe.setValeur(WDAPIChaine.milieu(vWD_tmp_ik_societe, ((WDObjet) WDAPIChaine.position(vWD_tmp_ik_societe, new WDChaineU("<memo>"))).opPlus(6).getInt(), 200));
								vWD_tmp_ik_societe.setValeur(WDAPIChaine.milieu(vWD_tmp_ik_societe, 0, WDAPIChaine.position(vWD_tmp_ik_societe, new WDChaineU("</memo>")).getInt()));
								vWD_tmp_ik_societe.setValeur(fWD_lit_car( vWD_tmp_ik_societe ));
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("memo").setValeur(vWD_tmp_ik_societe);
								// hEcrit stores the record with all fields now filled, including
								// the decoded memo.
								WDAPIHF.hEcrit( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier") );

								// The stored site becomes the current one for later procedures
								// such as fWD_charge_interventions, which put
								// vWD_chantier_en_cours in their request.
								GWDPinterplan.getInstance().vWD_chantier_en_cours.setValeur(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("id_chantier"));

								// WDException.local and the reset in finally bracket a local
								// handler. A failing hModifie shows a dialog with the error text
								// instead of jumping to the outer catch, so the toast and the
								// client check below still run.
								WDException.local();
								try
								{
									if( WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier")).opEgal(false, 0) )
									{
										WDAPIDialogue.info( new WDChaineU("erreur écriture chantier :").opPlus(WDAPIVM_Commun.erreurInfo( 19 )).getString() );
									}
								}
								catch(WDException e)
								{
									e.catch_GEN();
									WDAPIDialogue.info( new WDChaineU("erreur charge chantier :").opPlus(WDAPIVM_Commun.erreurInfo( 19 )).getString() );
								}
								finally
								{
									WDException.reset();
								}

								// The toast shows the id of the record just written.
								WDAPIToast.toastAffiche( new WDChaineU("ajout modif :").opPlus(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("id_chantier")).getString(), 0, 1, 1);

								// ik_client of the site just written is checked against sg_client;
								// all clients are downloaded only when that client is missing.
								vWD_tmp_client.setValeur( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_client"));
								if( WDAPIHF.hLitRecherche(	WDAPIHF.getFichierSansCasseNiAccent("sg_client"),WDAPIHF.getRubriqueSansCasseNiAccent("id_client"), vWD_tmp_client ).opEgal(false, 0) )
								{
									// vWD_ResCode is saved before and restored after
									// fWD_charge_clients because that call overwrites the shared
									// reply; without the restore, the outer loop would go on
									// reading the client list instead of the site list.
									reponse.setValeur( GWDPinterplan.getInstance().vWD_ResCode );
									fWD_charge_clients();
									GWDPinterplan.getInstance().vWD_ResCode.setValeur( reponse );
								}

								// A site with a non-zero ik_conduc positions sg_conduc on the
								// record with that id; the id is also stored in vWD_tmp_ik_conduc
								// on the shared object.
								if( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_conduc").opDiff("0") & WDAPIChaine.val( new WDBooleen( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier")
											.getRubriqueSansCasseNiAccent("ik_conduc").opDiff(0) )).getBoolean() )
								{
									GWDPinterplan.getInstance().vWD_tmp_ik_conduc.setValeur(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_conduc"));
									WDAPIHF.hLitRecherche(	WDAPIHF.getFichierSansCasseNiAccent("sg_conduc"),WDAPIHF.getRubriqueSansCasseNiAccent("id_conduc"), GWDPinterplan.getInstance().vWD_tmp_ik_conduc, 524288L );
								}
							}

							// Retire le chantier traité de la réponse
							GWDPinterplan.getInstance().vWD_ResCode.setValeur( WDAPIChaine.UnicodeVersAnsi(WDAPIChaine.milieu(GWDPinterplan.getInstance().vWD_ResCode, ((WDObjet) WDAPIChaine.position(GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("/chantier>"))).opPlus(9).getInt(), WDAPIChaine.taille(GWDPinterplan.getInstance().vWD_ResCode).getInt())) );
						}
					}
				}
			}
            catch (WDErreurNonFatale | WDException erreur)
            {
				// Errors are handled by catch_GEN and the procedure returns normally; being void,
				// it gives callers no sign of failure.
				erreur.catch_GEN();
			}
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Replaces the whole local site list for the company. After a successful download it deletes
	 * every sg_chantier row through SQL, then adds or modifies one record per block in the reply
	 * and finally reports the record count.
	 */
	public static void fWD_charge_chantiers()
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("charge_chantiers");
		try
		{
            WDChaineU vWD_tmp_ik_societe = new WDChaineU();
			WDSourceDonnees DefBase = new WDSourceDonnees();
			WDChaine reponse = new WDChaineU();

			try
			{
				vWD_tmp_ik_societe.setValeur( "" );
				// When sg_chantier cannot be opened, the shared connection is closed and reopened
				// and a toast is shown; the procedure then carries on with the rest of the load.
				if( WDAPIHF.hOuvre( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier") ).opEgal(false, 0) )
				{
					WDAPIHF.hFermeConnexion( GWDPinterplan.getInstance().vWD_connect );
					WDAPIHF.hOuvreConnexion( GWDPinterplan.getInstance().vWD_connect );
					WDAPIToast.toastAffiche( "erreur ouverture chantiers - base extraite..", 0, 1 );
				}
				// DefBase is the "tmpsql" data source through which the delete below runs.
				DefBase.initSource("tmpsql", "", false);

				GWDPinterplan.getInstance().vWD_active_lien.setValeur(new WDChaineU("http://www.chantier-web.example/sg/gere_chantier.php?action=l&fichier=cha.xml&base=O&societe=").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id));
				WDAPIToast.toastAffiche( "Réception des Intervenants..", 0, 1, 1 );
				// The &outpost= parameter carrying vWD_fichier_recu is appended when this position
				// test returns 0; the link is lower-cased for the test.
				if( WDAPIChaine.position((new WDChaineU("&outpost=")), WDAPIChaine.minuscule(GWDPinterplan.getInstance().vWD_active_lien)).opEgal(0, 0) )
				{
					GWDPinterplan.getInstance().vWD_active_lien.setValeur(GWDPinterplan.getInstance().vWD_active_lien.opPlus("&outpost=").opPlus(GWDPinterplan.getInstance().vWD_fichier_recu));
				}
				// Cleared first, so that a failed request leaves an empty reply and the loop below
				// finds nothing, instead of reusing text from an earlier procedure.
				GWDPinterplan.getInstance().vWD_ResCode.setValeur("");
				GWDPinterplan.getInstance().vWD_reslancement.setValeur(WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));

				if(GWDPinterplan.getInstance().vWD_reslancement.opEgal(true, 0) )
				{
					// The delete runs only after a successful request, so a failed download keeps
					// the old rows instead of leaving the table empty.
					WDAPIHF.hExecuteRequeteSQL(DefBase, new WDEntier4(0), new WDChaineU("delete from sg_chantier") );
					WDAPIToast.toastAffiche( "suppression chantiers ok", 0, 1 );
					GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIHttp.HTTPDonneResultat());
				}
				GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));
				reponse.setValeur( GWDPinterplan.getInstance().vWD_ResCode );
				// "<BR>" markers are removed before parsing so they do not end up inside field
				// values.
				if( WDAPIChaine.position(reponse, new WDChaineU("<BR>")).opDiff(0) )
				{
					reponse.setValeur(WDAPIChaine.remplace(reponse, new WDChaineU("<BR>"), new WDChaineU("")) );
				}

				// The loop goes on while "chantier" appears anywhere in the remaining text; the
				// break below ends it when no closing marker is left, so a trailing fragment
				// cannot keep it running.
				while( WDAPIChaine.position((WDAPIChaine.minuscule( reponse )), new WDChaineU("chantier")).opDiff(0) )
				{
					// Blocks with a blank id or a blank name are skipped but are still cut off by
					// the step below.
					if( WDAPIChaine.sansEspace(fWD_trouve_xml( reponse, new WDChaineU("id_chantier")) ).opDiff("") & WDAPIChaine.sansEspace(fWD_trouve_xml( reponse, new WDChaineU("nom_chantier"))).opDiff("") )
					{
						vWD_tmp_ik_societe.setValeur(fWD_trouve_xml( reponse, new WDChaineU("id_chantier")));
						WDAPIToast.toastAffiche(new WDChaineU("chantier :").opPlus(vWD_tmp_ik_societe).getString(), 0, 1, 1 );
						if( vWD_tmp_ik_societe.opDiff("") )
						{
							// A new id is first added with only its key set, and a dialog shows
							// the error when hAjoute fails; the fields filled below are then
							// stored by the hModifie at the end of this block.
							if( WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier"), WDAPIHF.getRubriqueSansCasseNiAccent("id_chantier"), vWD_tmp_ik_societe ).opEgal(false, 0) )
							{
								WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("id_chantier").setValeur(vWD_tmp_ik_societe);
								if( WDAPIHF.hAjoute( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier") ).opEgal(false, 0) )
								{
									WDAPIDialogue.info(  (new WDChaineU("peux pas hajoute :")).opPlus(WDAPIVM_Commun.erreurInfo( 19 )).getString() );
								}
								WDAPIHF.hEcrit( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier") );
							}
							else
							{
								// For an existing id, the found record is rewritten as it is
								// before its fields are refreshed.
								WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier") );
							}
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("id_chantier").setValeur(fWD_trouve_xml( reponse, new WDChaineU("id_chantier")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("nom_chantier").setValeur(fWD_trouve_xml( reponse, new WDChaineU("nom_chantier")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("lieu").setValeur(fWD_trouve_xml( reponse, new WDChaineU("lieu")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ville").setValeur(fWD_trouve_xml( reponse, new WDChaineU("ville")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("date_debut").setValeur(fWD_trouve_xml( reponse, new WDChaineU("date_debut")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("date_fin").setValeur(fWD_trouve_xml( reponse, new WDChaineU("date_fin")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("actif").setValeur(fWD_trouve_xml( reponse, new WDChaineU("actif")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("memo").setValeur(fWD_trouve_xml( reponse, new WDChaineU("memo")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_societe").setValeur(fWD_trouve_xml( reponse, new WDChaineU("ik_societe")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("code_chantier").setValeur(fWD_trouve_xml( reponse, new WDChaineU("code_chantier")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("code_devis").setValeur(fWD_trouve_xml( reponse, new WDChaineU("code_devis")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("cree_par").setValeur(fWD_trouve_xml( reponse, new WDChaineU("Cree_par")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("cree_le").setValeur(fWD_trouve_xml( reponse, new WDChaineU("Cree_le")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("last_modif").setValeur(fWD_trouve_xml( reponse, new WDChaineU("last_modif")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("last_user").setValeur(fWD_trouve_xml( reponse, new WDChaineU("Last_user")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("code_parent").setValeur(fWD_trouve_xml( reponse, new WDChaineU("Code_parent")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("sgcree").setValeur(fWD_trouve_xml( reponse, new WDChaineU("sgcree")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("couleur").setValeur(fWD_trouve_xml( reponse, new WDChaineU("couleur")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_client").setValeur(fWD_trouve_xml( reponse, new WDChaineU("ik_client")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("nom_entreprise").setValeur(fWD_trouve_xml( reponse, new WDChaineU("nom_entreprise")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("archiver").setValeur(fWD_trouve_xml( reponse, new WDChaineU("archiver")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_operation").setValeur(fWD_trouve_xml( reponse, new WDChaineU("ik_operation")) );
							// This hModifie stores the refreshed fields on the current record,
							// whether it was just added or found.
							WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier") );
							WDAPIToast.toastAffiche(new WDChaineU("gestion chantier ")
									.opPlus(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("nom_chantier")).getString(), 0, 1, 1);
						}
					}
					// The cut position is found on a lower-cased copy and applied to the original,
					// which works as long as lower-casing keeps the length. Worked example: if
					// "/chantier>" starts at position 40, the text is kept from position 50, the
					// 10 being the length of "/chantier>".
					if( WDAPIChaine.position( (WDAPIChaine.minuscule(reponse)),( new WDChaineU("/chantier>"))).opDiff(0) )
					{
						reponse.setValeur(WDAPIChaine.milieu(reponse, ((WDObjet) WDAPIChaine.position((WDAPIChaine.minuscule( reponse)),(new WDChaineU("/chantier>")))).opPlus(10).getInt(), WDAPIChaine.taille( reponse).getInt()));
					}
					else break;
				}
				// The count comes from hNbEnr, so it reflects the whole file after the reload, not
				// the number of blocks read.
				WDAPIToast.toastAffiche( new WDChaineU("récupération de ").opPlus(WDAPIHF.hNbEnr( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier"))).opPlus(" chantiers.").getString(), 0, 1, 1 );
			}
            catch (WDErreurNonFatale | WDException erreur)
            {
				erreur.catch_GEN();
			}
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Downloads the company's clients, optionally limited to one client, and adds or updates them
	 * in sg_client keyed on id_client.
	 */
	public static void fWD_charge_clients()
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("charge_clients");
		try
		{
			WDChaine vWD_tmp_client = new WDChaineU();

			try
			{
				GWDPinterplan.getInstance().vWD_active_lien.setValeur(new WDChaineU("www.chantier-web.example/sg/gere_client.php?action=L&base=o&societe=").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id));
				// A pending client id in vWD_gik_client narrows the request to that client and is
				// then cleared, so the filter applies to one call only.
				if( GWDPinterplan.getInstance().vWD_gik_client.opDiff("") )
				{
					GWDPinterplan.getInstance().vWD_active_lien.setValeur(GWDPinterplan.getInstance().vWD_active_lien.opPlus("&ik_client=").opPlus(GWDPinterplan.getInstance().vWD_gik_client));
					GWDPinterplan.getInstance().vWD_gik_client.setValeur("");
				}

				WDAPIToast.toastAffiche( "Intégration des Clients...", 0, 2, 1 );
				GWDPinterplan.getInstance().vWD_reslancement.setValeur(WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));

				if( GWDPinterplan.getInstance().vWD_reslancement.opEgal(true, 0) )
				{
					GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIHttp.HTTPDonneResultat());

					GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));
					GWDPinterplan.getInstance().vWD_ResCode2.setValeur(WDAPIChaine.UnicodeVersAnsi(WDAPIChaine.minuscule(GWDPinterplan.getInstance().vWD_ResCode)));
					// The loop continues while more than 20 characters remain; each pass consumes
					// one client block.
					while( WDAPIChaine.taille(GWDPinterplan.getInstance().vWD_ResCode).opSup(20) )
					{
						vWD_tmp_client.setValeur( fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("id_client")) );

						// An id whose numeric value is 0, including a missing tag that
						// fWD_trouve_xml returns as "", empties the reply and so ends the loop;
						// any blocks after it are not loaded.
						if( WDAPIChaine.val(vWD_tmp_client).opDiff(0) )
						{
							// Found records are rewritten with hModifie, and unknown ids get their
							// key and are added; in both cases the fields below are then stored by
							// the final hModifie.
							if( WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent("sg_client"),WDAPIHF.getRubriqueSansCasseNiAccent("id_client"),vWD_tmp_client).opEgal(true, 0) )
							{
								WDAPIToast.toastAffiche(new WDChaineU("client  trouvé :").opPlus(vWD_tmp_client).getString(), 0, 2, 1 );
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_client"));
							}
							else
							{
								WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("id_client").setValeur(vWD_tmp_client);
								WDAPIToast.toastAffiche(new WDChaineU("client :").opPlus(vWD_tmp_client).opPlus(" creation").getString(), 0, 2, 1 );
								WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("sg_client"));
							}
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("ik_societe").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("ik_societe")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("id_client").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("id_client")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_nom").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cli_nom")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_ad1").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cli_ad1")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_ad2").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cli_ad2")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_cp").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cli_cp")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_ville").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cli_ville")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_contact").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cli_contact")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_portable").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cli_portable")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_email").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cli_email")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_contact1").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cli_contact1")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_contacttel1").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cli_contacttel1")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_contact2").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cli_contact2")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_contacttel2").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cli_contacttel2")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("cli_couleur").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cli_couleur")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("sgcree").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("sgcree")) );
							// The local memo field is filled from the cli_memo tag, not from a tag
							// named memo.
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("memo").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cli_memo")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("last_modif").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("last_modif")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_client").getRubriqueSansCasseNiAccent("last_user").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("last_user")) );
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_client"));

							// Cuts the reply just past "/client>"; the offset 8 is that marker's
							// length, so a marker at position 120 makes the next pass start at
							// position 128.
							GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.milieu(GWDPinterplan.getInstance().vWD_ResCode, ((WDObjet) WDAPIChaine.position(GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("/client>"))).opPlus(8).getInt(), WDAPIChaine.taille(GWDPinterplan.getInstance().vWD_ResCode).getInt() ) );
						}
						else
						{
							GWDPinterplan.getInstance().vWD_ResCode.setValeur("");
						}
					}
				}
			}
            catch (WDErreurNonFatale | WDException erreur)
            {
				erreur.catch_GEN();
			}
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Downloads the company's intervenants and adds or updates them in sg_intervenant keyed on
	 * id_interv.
	 */
	public static void fWD_charge_intervenants()
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("charge_intervenants");
		try
		{
            WDChaineU vWD_tmp_ik_societe = new WDChaineU();
            WDChaineU vWD_tmp_ik_intervenant = new WDChaineU();
			WDChaine reponse = new WDChaineU();

			try
			{
				vWD_tmp_ik_societe.setValeur("");
				GWDPinterplan.getInstance().vWD_active_lien.setValeur(new WDChaineU("http://www.chantier-web.example/sg/gere_intervenant.php?action=l&societe=").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id).opPlus("&base=O"));
				WDAPIToast.toastAffiche( "Réception des Intervenants..", 0, 1, 1 );

				// Same &outpost= handling as in fWD_charge_chantiers.
				if( WDAPIChaine.position( (new WDChaineU("&outpost=")) , WDAPIChaine.minuscule(GWDPinterplan.getInstance().vWD_active_lien)).opEgal(0, 0) )
				{
					GWDPinterplan.getInstance().vWD_active_lien.setValeur(GWDPinterplan.getInstance().vWD_active_lien.opPlus("&outpost=").opPlus(GWDPinterplan.getInstance().vWD_fichier_recu));
				}

				// Cleared so that a failed request yields an empty reply rather than the previous
				// procedure's text.
				GWDPinterplan.getInstance().vWD_ResCode.setValeur("");
				GWDPinterplan.getInstance().vWD_reslancement.setValeur( WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));

				if(GWDPinterplan.getInstance().vWD_reslancement.opEgal(true, 0) )
				{
					GWDPinterplan.getInstance().vWD_ResCode.setValeur( WDAPIHttp.HTTPDonneResultat());
				}
				// Conversion and parsing run even after a failed request; with the reply just
				// cleared, the loop then has nothing to read.
				GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));

				reponse.setValeur( GWDPinterplan.getInstance().vWD_ResCode );
				if( WDAPIChaine.position(reponse, new WDChaineU("<BR>")).opDiff(0) )
				{
					reponse.setValeur(WDAPIChaine.remplace(reponse, new WDChaineU("<BR>"), new WDChaineU("") ));
				}

				// Any remaining occurrence of "interv" keeps the loop going; the break below stops
				// it when no "/interv>" closing marker is left.
				while( WDAPIChaine.position((WDAPIChaine.minuscule( reponse )),(new WDChaineU("interv"))).opDiff(0) )
				{
					// The id is trimmed so that a value made only of spaces counts as missing.
					vWD_tmp_ik_intervenant.setValeur(WDAPIChaine.sansEspace(fWD_trouve_xml( reponse, new WDChaineU("id_interv"))));
					if( vWD_tmp_ik_intervenant.opDiff("") & WDAPIChaine.sansEspace( fWD_trouve_xml( reponse, new WDChaineU("nom_interv")) ).opDiff("") )
					{
						// An unknown id is added with only its key; a known id stays the current
						// record from the search, so the fields below overwrite it.
						if( WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant"),WDAPIHF.getRubriqueSansCasseNiAccent("id_interv"), vWD_tmp_ik_intervenant).opEgal(false, 0) )
						{
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("id_interv").setValeur(fWD_trouve_xml( reponse, new WDChaineU("id_interv")));
							WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant"));
						}

						// vWD_tmp_ik_societe holds the intervenant name here; the fields are
						// written only when that name is not empty.
						vWD_tmp_ik_societe.setValeur(fWD_trouve_xml( reponse, new WDChaineU("nom_interv") ));
						if( vWD_tmp_ik_societe.opDiff("") )
						{
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("id_interv").setValeur(vWD_tmp_ik_intervenant);
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("nom_interv").setValeur(vWD_tmp_ik_societe);
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("pseudo_intervenant").setValeur(fWD_trouve_xml( reponse, new WDChaineU("pseudo_intervenant") ));
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("telephone").setValeur(fWD_trouve_xml( reponse, new WDChaineU("telephone") ));
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("email").setValeur(fWD_trouve_xml( reponse, new WDChaineU("email") ));
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("ik_societe").setValeur(fWD_trouve_xml( reponse, new WDChaineU("ik_societe") ));
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("mdp").setValeur(fWD_trouve_xml( reponse, new WDChaineU("mdp") ));
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("visible_planning").setValeur(fWD_trouve_xml( reponse, new WDChaineU("visible_planning") ));
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("modif_planning").setValeur(fWD_trouve_xml( reponse, new WDChaineU("modif_planning") ));
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("utilisateur").setValeur(fWD_trouve_xml( reponse, new WDChaineU("utilisateur") ));
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("droits").setValeur(fWD_trouve_xml( reponse, new WDChaineU("droits") ));
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("actif").setValeur(fWD_trouve_xml( reponse, new WDChaineU("actif") ));
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant").getRubriqueSansCasseNiAccent("sgcree").setValeur(fWD_trouve_xml( reponse, new WDChaineU("sgcree") ));
							// hEcrit stores the current record with the new values.
							WDAPIHF.hEcrit(WDAPIHF.getFichierSansCasseNiAccent("sg_intervenant") );
						}
					}
					if( WDAPIChaine.position( (WDAPIChaine.minuscule(reponse)),(new WDChaineU("/interv>")) ).opDiff(0) )
					{
						// Offset 8 is the length of "/interv>", so the next pass starts right
						// after that marker.
						reponse.setValeur(WDAPIChaine.milieu(reponse, ((WDObjet) WDAPIChaine.position( (WDAPIChaine.minuscule(reponse)),(new WDChaineU("/interv>"))) ).opPlus(8).getInt(), WDAPIChaine.taille( reponse).getInt()));
					}
					else
					{
						break;
					}
				}
			}
            catch (WDErreurNonFatale | WDException erreur)
            {
				erreur.catch_GEN();
			}
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Rebuilds sg_intervention for the current intervenant, company and site. The local table is
	 * emptied and the list is downloaded. Each block with an id_auto is added with the current
	 * site and intervenant, then given its date and text.
	 */
	public static void fWD_charge_interventions()
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("charge_interventions");
		try
		{
			WDChaine reponse = new WDChaineU();
			WDNumerique vWD_tmp_nombre = new WDNumerique(32,6);

            WDChaineU vWD_tmp_ik_societe = new WDChaineU();
			WDChaine vWD_tmp_client = new WDChaineU();
			WDChaine vWD_tmp_texte = new WDChaineU();

			WDSourceDonnees DefBase = new WDSourceDonnees();

			try
			{
				// The delete goes through the "reqclient" data source inside a local handler whose
				// catch is empty, so an SQL failure does not stop the procedure and hSupprimeTout
				// below still empties the file.
				DefBase.initSource("reqclient", "", false);
				WDException.local();
                try
				{
					vWD_tmp_client.setValeur("delete from sg_intervention");
					WDAPIHF.hExecuteRequeteSQL(DefBase, vWD_tmp_client).opEgal(false, 0);
				}
				catch(WDException e)
				{
				}
				finally
				{
					WDException.reset();
				}

				WDAPIHF.hSupprimeTout(WDAPIHF.getFichierSansCasseNiAccent("sg_intervention"));
				// After hSupprimeTout, a non-zero count shows a dialog, but the load continues.
				if( WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("sg_intervention")).opSup(0) )
				{
					WDAPIDialogue.info("pas vide...");
				}

				// The request carries vWD_intervenant_en_cours_id, vWD_societe_en_cours_id and
				// vWD_chantier_en_cours, so those must be set before the call, for instance by
				// fWD_charge_chantier.
				GWDPinterplan.getInstance().vWD_active_lien.setValeur(new WDChaineU("http://www.chantier-web.example/sg/gere_intervention.php?action=L&fichier=test.txt&ik_intervenant=").opPlus(
										GWDPinterplan.getInstance().vWD_intervenant_en_cours_id).opPlus("&societe=").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id).opPlus(
								"&ik_chantier=").opPlus(GWDPinterplan.getInstance().vWD_chantier_en_cours));
				WDAPIToast.toastAffiche( (new WDChaineU("Interrogation ")).opPlus(GWDPinterplan.getInstance().vWD_intervenant_en_cours_id).opPlus("..").getString(), 2, 1 );
				GWDPinterplan.getInstance().vWD_reslancement.setValeur(WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));

				if(GWDPinterplan.getInstance().vWD_reslancement.opEgal(true, 0) )
				{
					// vWD_ResCode keeps the raw body, vWD_ResCode2 its Unicode form, and reponse
					// is the working copy that the loop shortens, so the shared fields are left
					// intact.
					GWDPinterplan.getInstance().vWD_ResCode.setValeur("");
					GWDPinterplan.getInstance().vWD_ResCode2.setValeur("");
					GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIHttp.HTTPDonneResultat());
					GWDPinterplan.getInstance().vWD_ResCode2.setValeur(WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));
					reponse.setValeur( GWDPinterplan.getInstance().vWD_ResCode2 );

					// The count of "<intervention>" openings is only shown in the toast; the loop
					// is driven by closing tags.
					vWD_tmp_nombre.setValeur(WDAPIChaine.chaineOccurrence(GWDPinterplan.getInstance().vWD_ResCode2, new WDChaineU("<intervention>")));
					WDAPIToast.toastAffiche( (new WDChaineU("nb :")).opPlus(vWD_tmp_nombre).opPlus("\r\n").opPlus(GWDPinterplan.getInstance().vWD_active_lien).getString(), 0, 2, 1 );

					// The loop runs while a closing "</intervention>" tag remains in the working
					// copy.
					while( WDAPIChaine.position(reponse, new WDChaineU("</intervention>")).opDiff(0) )
					{
						vWD_tmp_ik_societe.setValeur(fWD_trouve_xml( reponse, new WDChaineU("id_auto")));
						// An id_auto equal to 0 or empty skips the block, which is still cut off
						// after this test.
						if( vWD_tmp_ik_societe.opDiff(0) )
						{
							// Ids not found are given their key, the current site and the current
							// intervenant, and are added; a record already present keeps its own
							// site and intervenant.
							if( WDAPIHF.hLitRecherche(	WDAPIHF.getFichierSansCasseNiAccent("sg_intervention"),WDAPIHF.getRubriqueSansCasseNiAccent("id_auto"), vWD_tmp_ik_societe, 524288L).opEgal(false, 0) )
							{
								WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("id_auto").setValeur(vWD_tmp_ik_societe);

								WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("ik_chantier").setValeur(GWDPinterplan.getInstance().vWD_chantier_en_cours);
								WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("ik_intervenant").setValeur(GWDPinterplan.getInstance().vWD_intervenant_en_cours_id);

								WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("sg_intervention") );
							}
							// The date text is parsed with the year-month-day mask "AAAA-MM-JJ"; a
							// value in another shape does not match that mask.
							vWD_tmp_texte.setValeur(fWD_trouve_xml( reponse, new WDChaineU("datedit") ));
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("datedit").setValeur(WDAPIDate_Commun.chaineVersDate( vWD_tmp_texte.getString(), "AAAA-MM-JJ" ) );
							vWD_tmp_texte.setValeur(fWD_trouve_xml( reponse, new WDChaineU("texte")));

							// Turns the "chr(29)" token back into an apostrophe, undoing the
							// encoding that fWD_ecritweb applies before upload.
							vWD_tmp_texte.setValeur(WDAPIChaine.remplace(vWD_tmp_texte, new WDChaineU("chr(29)") , new WDChaineU("'")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("texte").setValeur(vWD_tmp_texte);
							// hModifie stores the date and text on the current record.
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_intervention") );
						}
						// The text is kept from 15 characters past the start of "</intervention>",
						// which is that tag's length; a closing tag at position 200 leaves text
						// from position 215.
						reponse.setValeur(WDAPIChaine.milieu(reponse, ((WDObjet) WDAPIChaine.position(reponse, new WDChaineU("</intervention>"))).opPlus(15).getInt(), WDAPIChaine.taille(reponse).getInt()));
					}
				}
			}
            catch (WDErreurNonFatale | WDException erreur)
            {
				erreur.catch_GEN();
			}
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Fetches the server address for the company and stores it in vWD_ip_serveur, using a
	 * placeholder value when the reply contains "nan".
	 */
	public static void fWD_charge_ip_serveur()
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("charge_ip_serveur");
		try
		{
			WDChaine reponse = new WDChaineU();
			try
			{
				GWDPinterplan.getInstance().vWD_active_lien.setValeur(new WDChaineU("http://www.chantier-web.example/sg/gere_socket.php?action=L&societe=").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id).opPlus("&base=O"));
				WDAPIToast.toastAffiche( "Réception Ip Serveur..", 0, 1, 1 );
				if( WDAPIChaine.position( (new WDChaineU("&outpost=")), WDAPIChaine.minuscule(GWDPinterplan.getInstance().vWD_active_lien)).opEgal(0, 0) )
				{
					GWDPinterplan.getInstance().vWD_active_lien.setValeur(GWDPinterplan.getInstance().vWD_active_lien.opPlus("&outpost=").opPlus(GWDPinterplan.getInstance().vWD_fichier_recu));
				}
				GWDPinterplan.getInstance().vWD_reslancement.setValeur(WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));
				if(GWDPinterplan.getInstance().vWD_reslancement.opEgal(true, 0) )
				{
					GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIHttp.HTTPDonneResultat());
				}
				GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));
				reponse.setValeur( GWDPinterplan.getInstance().vWD_ResCode );
				if( WDAPIChaine.position(reponse, new WDChaineU("<BR>")).opDiff(0) )
				{
					reponse.setValeur(WDAPIChaine.remplace(reponse, new WDChaineU("<BR>"), new WDChaineU("")) );
				}

				// Any occurrence of "nan" in the reply selects the fallback: an all-zero address
				// and a toast, with vWD_socketactive left as it was.
				if( WDAPIChaine.position(reponse, new WDChaineU("nan")).opDiff(0) )
				{
					GWDPinterplan.getInstance().vWD_ip_serveur.setValeur("0.0.0.0");
					WDAPIToast.toastAffiche("pas récupéré l'adresse ip..", 1, 1, 1);
				}
				else
				{
					// The address starts 12 characters after "<ip_serveur>", the tag's own length,
					// and runs to the end of the reply before being trimmed at "</ip_serveur>".
					GWDPinterplan.getInstance().vWD_ip_serveur.setValeur(WDAPIChaine.milieu(reponse
							, ((WDObjet) WDAPIChaine.position(reponse, new WDChaineU("<ip_serveur>"))).opPlus(12).getInt(), WDAPIChaine.taille(reponse).getInt()));
					GWDPinterplan.getInstance().vWD_ip_serveur.setValeur(WDAPIChaine.milieu(GWDPinterplan.getInstance().vWD_ip_serveur,0, (WDAPIChaine.position( GWDPinterplan.getInstance().vWD_ip_serveur, new WDChaineU("</ip_serveur>"))).getInt()));

					// Any leftover "<" or ">" characters are stripped from the extracted value.
					GWDPinterplan.getInstance().vWD_ip_serveur.setValeur(WDAPIChaine.remplace( GWDPinterplan.getInstance().vWD_ip_serveur, new WDChaineU(">"), new WDChaineU("")));
					GWDPinterplan.getInstance().vWD_ip_serveur.setValeur(WDAPIChaine.remplace( GWDPinterplan.getInstance().vWD_ip_serveur, new WDChaineU("<"), new WDChaineU("")));
					// A newly read address resets vWD_socketactive to false; fWD_lit_socket checks
					// this flag before showing its dialog.
					GWDPinterplan.getInstance().vWD_socketactive.setValeur(false);
				}
			}
            catch (WDErreurNonFatale | WDException erreur)
            {
				erreur.catch_GEN();
			}
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Loads display settings from jaltarel.ini: three colour triples, each combined by rvb into
	 * one colour, plus font sizes and heights with numeric defaults, and the button skin.
	 * fWD_enregistre_param writes the same section and key names, so both must change together.
	 */
	public static void fWD_charge_parametres()
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("charge_parametres");
		try
		{
			// Colour parts default to an empty string when the key is missing; they are read back
			// as integers by getInt for rvb.
			GWDPinterplan.getInstance().vWD_couleurrougefond.setValeur(WDAPIReg.iniLit("couleur", "couleur rouge fond", "", "jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_couleurvertfond.setValeur(WDAPIReg.iniLit("couleur", "couleur vert fond", "", "jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_couleurbleufond.setValeur(WDAPIReg.iniLit("couleur", "couleur bleu fond", "", "jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_var_couleurfond.setValeur(WDAPIDessin_Commun.rvb( GWDPinterplan.getInstance().vWD_couleurrougefond.getInt(), GWDPinterplan.getInstance().vWD_couleurvertfond.getInt(), GWDPinterplan.getInstance().vWD_couleurbleufond.getInt()));

			GWDPinterplan.getInstance().vWD_couleurrougepolice.setValeur(WDAPIReg.iniLit("couleur", "couleur rouge police", "", "jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_couleurvertpolice.setValeur(WDAPIReg.iniLit("couleur", "couleur vert police", "", "jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_couleurbleupolice.setValeur(WDAPIReg.iniLit("couleur", "couleur bleu police", "", "jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_var_couleur_police.setValeur(WDAPIDessin_Commun.rvb( GWDPinterplan.getInstance().vWD_couleurrougepolice.getInt(), GWDPinterplan.getInstance().vWD_couleurvertpolice.getInt(), GWDPinterplan.getInstance().vWD_couleurbleupolice.getInt()));

			GWDPinterplan.getInstance().vWD_couleurrougechamps.setValeur(WDAPIReg.iniLit("couleur", "couleur rouge champs", "", "jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_couleurvertchamps.setValeur(WDAPIReg.iniLit("couleur", "couleur vert champs", "", "jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_couleurbleuchamps.setValeur(WDAPIReg.iniLit("couleur", "couleur bleu champs", "", "jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_var_couleur_champs_saisi.setValeur(WDAPIDessin_Commun.rvb( GWDPinterplan.getInstance().vWD_couleurrougechamps.getInt(), GWDPinterplan.getInstance().vWD_couleurvertchamps.getInt(), GWDPinterplan.getInstance().vWD_couleurbleuchamps.getInt()));

			// Size keys fall back to numeric defaults given as text through WDEntier4.getString: 5
			// for the three font sizes, 390 for line height, 80 for banner height and 6 for field
			// font size.
			GWDPinterplan.getInstance().vWD_var_policetaille.setValeur(WDAPIReg.iniLit("couleur", "police taille", new WDEntier4(5).getString(), "jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_var_policetaillecommentaire.setValeur(WDAPIReg.iniLit("couleur", "police taille commentaire", new WDEntier4(5).getString(), "jaltarel.ini"));

			GWDPinterplan.getInstance().vWD_var_policeecran.setValeur(WDAPIReg.iniLit("couleur", "police taille ecran", new WDEntier4(5).getString(), "jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_hauteur_ligne.setValeur(WDAPIReg.iniLit("couleur", "hauteur ligne", new WDEntier4(390).getString(), "jaltarel.ini"));
			GWDPinterplan.getInstance().vWD_hauteur_bandeau.setValeur(WDAPIReg.iniLit("couleur", "hauteur bandeau", new WDEntier4(80).getString(), "jaltarel.ini"));

			GWDPinterplan.getInstance().vWD_potaillechamps.setValeur(WDAPIReg.iniLit("couleur", "police taille champs", new WDEntier4(6).getString(), "jaltarel.ini"));
			// The skin is kept under the separate "Boutons" section.
			GWDPinterplan.getInstance().vWD_gsFichier_bouton.setValeur(WDAPIReg.iniLit("Boutons", "skin", "", "jaltarel.ini"));
		}
        catch (WDErreurNonFatale | WDException erreur)
        {
			erreur.catch_GEN();
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Loads one appointment, vWD_rdv_en_cours. If it is not in sg_rdv, a placeholder record is
	 * written from the current date and half-day. The server reply is then merged into sg_rdv. For
	 * type "R" appointments, the linked site and its client are fetched when they are absent
	 * locally.
	 */
	public static void fWD_charge_rdv()
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("charge_rdv");
		try
		{
			WDNumerique vWD_nb = new WDNumerique(32,6);
			WDChaine vWD_reponse = new WDChaineU();
            WDChaineU vWD_tmp_ik_societe = new WDChaineU();
			WDChaine vWD_tmp_texte = new WDChaineU();
			WDChaine vWD_tmp_memo = new WDChaineU();
			WDBooleen vWD_tmp_chantier_trouve = new WDBooleen();

			try
			{
				if( WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent("sg_rdv"), WDAPIHF.getRubriqueSansCasseNiAccent("id_rdv"), GWDPinterplan.getInstance().vWD_rdv_en_cours).opEgal(false, 0) )
				{
					// -1 marks that there is no current appointment; only other ids produce the
					// not-found dialog.
					if( GWDPinterplan.getInstance().vWD_rdv_en_cours.opDiff(-1) )
					{
						WDAPIDialogue.info(  (new WDChaineU("rdv :")).opPlus(GWDPinterplan.getInstance().vWD_rdv_en_cours).opPlus(" non trouvé.. (1)").getString() );
					}
					GWDPinterplan.getInstance().vWD_rdv_en_cours.opEgal(-1, 0);

					// The date format is chosen from where the first slash sits. A "/" as third or
					// second character (as in 05/03/... or 5/03/...) selects day/month/year;
					// anything else is read as year-month-day.
					if( WDAPIChaine.milieu(GWDPinterplan.getInstance().vWD_date_en_cours, 3, 1).opEgal("/", 0) | WDAPIChaine.milieu(GWDPinterplan.getInstance().vWD_date_en_cours, 2, 1).opEgal("/", 0) )
					{
						WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("datedebut").setValeur(WDAPIDate_Commun.chaineVersDate( GWDPinterplan.getInstance().vWD_date_en_cours.getString(), "JJ/MM/AAAA" ) );
						WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("datefin").setValeur(WDAPIDate_Commun.chaineVersDate( GWDPinterplan.getInstance().vWD_date_en_cours.getString(), "JJ/MM/AAAA" ) );
					}
					else
					{
						WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("datedebut").setValeur(WDAPIDate_Commun.chaineVersDate( GWDPinterplan.getInstance().vWD_date_en_cours.getString(), "AAAA-MM-JJ" ) );
						WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("datefin").setValeur(WDAPIDate_Commun.chaineVersDate( GWDPinterplan.getInstance().vWD_date_en_cours.getString(), "AAAA-MM-JJ" ) );
					}

					// Only "M" means morning, 08:00 to 12:00; any other value becomes afternoon,
					// 14:00 to 18:00, and is normalised to "A".
					if( GWDPinterplan.getInstance().vWD_matinapresmidi.opEgal("M", 0) )
					{
						WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("heure_debut").setValeur("08:00");
						WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("heure_fin").setValeur("12:00");
						GWDPinterplan.getInstance().vWD_matinapresmidi.setValeur("M");
					}
					else
					{
						WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("heure_debut").setValeur("14:00");
						WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("heure_fin").setValeur("18:00");
						GWDPinterplan.getInstance().vWD_matinapresmidi.setValeur("A");
					}
					// With vWD_SAISICOMMENTAIRE set, the placeholder is typed "C".
					if( GWDPinterplan.getInstance().vWD_SAISICOMMENTAIRE.opEgal(true, 0) )
					{
						WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("type").setValeur("C");
					}
					WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("id_rdv").setValeur(GWDPinterplan.getInstance().vWD_rdv_en_cours);
					// The placeholder is stored under the current id before the download, so the
					// local file has a record even when the request fails.
					WDAPIHF.hEcrit( WDAPIHF.getFichierSansCasseNiAccent("sg_rdv") );
				}

				// The request is sent even when vWD_rdv_en_cours is -1; its result is only used
				// for other ids.
				GWDPinterplan.getInstance().vWD_active_lien.setValeur(new WDChaineU("www.chantier-web.example/sg/gere_rdv2.php?action=L&base=o&societe=").opPlus(
										GWDPinterplan.getInstance().vWD_societe_en_cours_id).opPlus("&id_rdv=").opPlus( GWDPinterplan.getInstance().vWD_rdv_en_cours));
				WDAPIToast.toastAffiche( (new WDChaineU("Interrogation ")).opPlus(GWDPinterplan.getInstance().vWD_rdv_en_cours).opPlus("..").getString(), 2, 1 );
				GWDPinterplan.getInstance().vWD_reslancement.setValeur( WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));

				if( GWDPinterplan.getInstance().vWD_rdv_en_cours.opDiff(-1) )
				{
					if( GWDPinterplan.getInstance().vWD_reslancement.opEgal(true, 0) )
					{
						GWDPinterplan.getInstance().vWD_ResCode.setValeur("");
						GWDPinterplan.getInstance().vWD_ResCode2.setValeur("");
						GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIHttp.HTTPDonneResultat());
						GWDPinterplan.getInstance().vWD_ResCode2.setValeur(WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));
						vWD_reponse.setValeur( GWDPinterplan.getInstance().vWD_ResCode2 );

						// The "<rdv>" count feeds the toast only.
						vWD_nb.setValeur(WDAPIChaine.chaineOccurrence(GWDPinterplan.getInstance().vWD_ResCode2, new WDChaineU("<rdv>")));
						WDAPIToast.toastAffiche( (new WDChaineU("nb :")).opPlus(vWD_nb).opPlus("\r\n").opPlus(GWDPinterplan.getInstance().vWD_active_lien).getString(), 0, 2, 1 );

						// Do-while loop: the first pass always runs, a missing "<id_rdv>" breaks
						// out, and the loop stops once fewer than 15 characters remain after the
						// cut.
						do
						{
							if( !WDAPIChaine.position(vWD_reponse, new WDChaineU("<id_rdv>")).opDiff(0) )
							{
								break;
							}
							vWD_tmp_ik_societe.setValeur(fWD_trouve_xml( vWD_reponse, new WDChaineU("id_rdv")) );
							vWD_tmp_chantier_trouve.setValeur(false);
							// The record is looked up again by vWD_rdv_en_cours, not by the id
							// read from the block, so each block updates the current appointment;
							// a failed lookup only shows a dialog.
							if( vWD_tmp_ik_societe.opDiff(0))
							{
								if( WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("sg_rdv"), WDAPIHF.getRubriqueSansCasseNiAccent("id_rdv"), GWDPinterplan.getInstance().vWD_rdv_en_cours).opEgal(false, 0) )
								{
									WDAPIDialogue.info(  (new WDChaineU("erreur ecriture rdv :")).opPlus(GWDPinterplan.getInstance().vWD_rdv_en_cours).getString() );
								}
								WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("ik_societe").setValeur(fWD_trouve_xml( vWD_reponse, new WDChaineU("ik_societe")) );
								WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("id_rdv").setValeur(fWD_trouve_xml( vWD_reponse, new WDChaineU("id_rdv")) );
								WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("ik_intervenant").setValeur(fWD_trouve_xml( vWD_reponse, new WDChaineU("ik_intervenant")) );
								WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("ik_chantier").setValeur(fWD_trouve_xml( vWD_reponse, new WDChaineU("ik_chantier")) );
								// datedebut is parsed with the year-month-day mask, while datefin
								// is copied as raw text.
								WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("datedebut").setValeur(WDAPIDate_Commun.chaineVersDate( fWD_trouve_xml( vWD_reponse, new WDChaineU("datedebut")).getString(), "AAAA-MM-JJ" ) );
								WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("datefin").setValeur(fWD_trouve_xml( vWD_reponse, new WDChaineU("datefin")) );
								WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("heure_debut").setValeur(fWD_trouve_xml( vWD_reponse, new WDChaineU("heure_debut")) );
								WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("heure_fin").setValeur(fWD_trouve_xml( vWD_reponse, new WDChaineU("heure_fin")) );
								WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("lieu").setValeur(fWD_trouve_xml( vWD_reponse, new WDChaineU("lieu")) );

								// The comment is taken from just after "<sgrdvcommentaire>" (18
								// characters, the tag's length) up to the next "sgrdvcommentaire",
								// then decoded with fWD_lit_car. The value computed further below
								// replaces it before hAjoute.
								if( WDAPIChaine.position(vWD_reponse, new WDChaineU("sgrdvcommentaire") ).opDiff(0) )
								{
									vWD_tmp_memo.setValeur(WDAPIChaine.milieu(vWD_reponse, ((WDObjet) WDAPIChaine.position(vWD_reponse,new WDChaineU("<sgrdvcommentaire>"))).opPlus(18).getInt(), WDAPIChaine.taille(vWD_reponse).getInt()));
									if( WDAPIChaine.position(vWD_tmp_memo, new WDChaineU("sgrdvcommentaire")).opDiff(0) )
									{
										vWD_tmp_memo.setValeur(WDAPIChaine.milieu(vWD_tmp_memo, 1, WDAPIChaine.position(	vWD_tmp_memo, new WDChaineU("sgrdvcommentaire")).getInt()));
										WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("commentaire").setValeur(fWD_lit_car(vWD_tmp_memo));
									}
								}
								// hEcrit stores the fields set so far; the second comment
								// extraction and the remaining fields are stored by the hAjoute
								// below.
								WDAPIHF.hEcrit( WDAPIHF.getFichierSansCasseNiAccent("sg_rdv") );
								// Second extraction of the comment: the text after the opening tag
								// is cut at "</sgrdvcommentaire", "chr(39)" tokens become
								// apostrophes, remaining "<" signs are removed and fWD_lit_car
								// decodes the other tokens.
								vWD_tmp_texte.setValeur(WDAPIChaine.milieu(vWD_reponse, ((WDObjet) WDAPIChaine.position(vWD_reponse, new WDChaineU("<sgrdvcommentaire>"))).opPlus(18).getInt(), WDAPIChaine.taille(vWD_reponse).getInt()));
								vWD_tmp_texte.setValeur(WDAPIChaine.milieu(vWD_tmp_texte, 1, WDAPIChaine.position(vWD_tmp_texte, new WDChaineU("</sgrdvcommentaire"), -3 ).getInt()));
								vWD_tmp_texte.setValeur(WDAPIChaine.remplace( vWD_tmp_texte, new WDChaineU("chr(39)"), new WDChaineU("'")));
								vWD_tmp_texte.setValeur(WDAPIChaine.remplace( vWD_tmp_texte, new WDChaineU("<"), new WDChaineU("")));
								vWD_tmp_texte.setValeur(fWD_lit_car(vWD_tmp_texte));
								WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("commentaire").setValeur(vWD_tmp_texte);

								WDAPIToast.toastAffiche(fWD_trouve_xml( vWD_reponse, new WDChaineU("id_rdv"))
										.opPlus( " Commentaire :").opPlus( vWD_tmp_texte).opPlus( "...").getString(), 0, 1, 1 );

								WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("type").setValeur(fWD_trouve_xml( vWD_reponse, new WDChaineU("type")) );
								WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("accept").setValeur(fWD_trouve_xml( vWD_reponse, new WDChaineU("accept")) );
								WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("reclamation").setValeur(fWD_trouve_xml( vWD_reponse, new WDChaineU("reclamation")) );
								// Local last_user and last_modif come from the prefixed tags
								// sgrdvlast_user and sgrdvlast_modif.
								WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("last_user").setValeur(fWD_trouve_xml( vWD_reponse, new WDChaineU("sgrdvlast_user")) );
								WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("last_modif").setValeur(fWD_trouve_xml( vWD_reponse, new WDChaineU("sgrdvlast_modif")) );

								WDAPIHF.hAjoute( WDAPIHF.getFichierSansCasseNiAccent("sg_rdv"), new WDEntier4(128) );

								// vWD_tmp_chantier is set before the site check because
								// fWD_charge_chantier reads that shared field to build its
								// request.
								GWDPinterplan.getInstance().vWD_tmp_chantier.setValeur(WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("ik_chantier") );
								if( WDAPIHF.getFichierSansCasseNiAccent("sg_rdv").getRubriqueSansCasseNiAccent("type").opEgal("R", 0) )
								{
									// A site missing from sg_chantier is downloaded with
									// fWD_charge_chantier, and either way the found flag ends
									// true. That call overwrites vWD_ResCode and vWD_active_lien
									// but not the local vWD_reponse, so this loop keeps its place.
									if( WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent("sg_chantier"), WDAPIHF.getRubriqueSansCasseNiAccent("id_chantier"),  GWDPinterplan.getInstance().vWD_tmp_chantier).opEgal(false, 0) )
									{
										fWD_charge_chantier();
										vWD_tmp_chantier_trouve.setValeur(true);
									}
									else
									{
										vWD_tmp_chantier_trouve.setValeur(true);
									}
									// charge le client
									GWDPinterplan.getInstance().vWD_tmp_client.setValeur(WDAPIHF.getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_client") );
									// The appointment's site becomes the current site.
									GWDPinterplan.getInstance().vWD_chantier_en_cours.setValeur(GWDPinterplan.getInstance().vWD_tmp_chantier);

									// The client check runs only for a non-zero site id;
									// hRecherche on sg_client with the ik_client of the current
									// sg_chantier record decides whether fWD_charge_clients must
									// run.
									if( WDAPIChaine.val(GWDPinterplan.getInstance().vWD_tmp_chantier).opDiff(0) )
									{
										if( WDAPIHF.hRecherche( WDAPIHF.getFichierSansCasseNiAccent("sg_client"),
												WDAPIHF.getRubriqueSansCasseNiAccent("id_client"),  GWDPinterplan.getInstance().vWD_tmp_client).opEgal(false, 0) )
										{
											fWD_charge_clients();
										}
									}
								}
							}
							// The block is cut at a fixed 9 characters past the start of "</rdv>",
							// so the next pass starts after that closing tag.
							vWD_reponse.setValeur( WDAPIChaine.milieu(vWD_reponse,
										((WDObjet) WDAPIChaine.position(vWD_reponse,new WDChaineU("</rdv>"))).opPlus(9).getInt(), WDAPIChaine.taille( vWD_reponse).getInt()));
						}
						while( !WDAPIChaine.taille(vWD_reponse).opInf(15) );
					}
				}
			}
            catch (WDErreurNonFatale | WDException erreur)
            {
				erreur.catch_GEN();
			}
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Downloads the company's texts and stores them in sg_textes keyed on id_texte, isolating the
	 * comment body before it is read.
	 */
	public static void fWD_charge_textes()
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("charge_textes");
		try
		{
			WDChaine vWD_tmp_ik_societe = new WDChaineU();

			try
			{
				GWDPinterplan.getInstance().vWD_active_lien.setValeur(new WDChaineU("www.chantier-web.example/sg/gere_texte.php?action=L&base=o&societe=").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id));

				WDAPIToast.toastAffiche( "Intégration des Textes...", 0, 2, 1 );
				GWDPinterplan.getInstance().vWD_reslancement.setValeur(WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));

				if(GWDPinterplan.getInstance().vWD_reslancement.opEgal(true, 0) )
				{
					GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIHttp.HTTPDonneResultat());
					GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));

					GWDPinterplan.getInstance().vWD_ResCode2.setValeur(WDAPIChaine.UnicodeVersAnsi(WDAPIChaine.minuscule( GWDPinterplan.getInstance().vWD_ResCode)));
					while( WDAPIChaine.taille( GWDPinterplan.getInstance().vWD_ResCode).opSup(20) )
					{
						vWD_tmp_ik_societe.setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("id_texte")));
						// As in the client load, a zero or missing id empties the reply and ends
						// the loop.
						if( WDAPIChaine.val(vWD_tmp_ik_societe).opDiff(0) )
						{
							// Found texts are rewritten first, and unknown ids get their key and
							// are added, with a dialog on failure; hEnregistre at the end stores
							// the refreshed fields.
							if( WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("sg_textes"),WDAPIHF.getRubriqueSansCasseNiAccent("id_texte"),vWD_tmp_ik_societe).opEgal(true, 0) )
							{
								WDAPIToast.toastAffiche( (new WDChaineU("texte trouvé :")).opPlus(vWD_tmp_ik_societe).getString(), 0, 2, 1 );
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_textes"));
							}
							else
							{
								WDAPIHF.getFichierSansCasseNiAccent("sg_textes").getRubriqueSansCasseNiAccent("id_texte").setValeur(vWD_tmp_ik_societe);
								WDAPIToast.toastAffiche( (new WDChaineU("texte :")).opPlus(vWD_tmp_ik_societe).opPlus(" creation").getString(), 0, 2, 1 );
								if( WDAPIHF.hAjoute( WDAPIHF.getFichierSansCasseNiAccent("sg_textes")).opEgal(false, 0) )
								{
									WDAPIDialogue.info(  (new WDChaineU("erreur insert texte :")).opPlus(WDAPIVM_Commun.erreurInfo( 19 )).getString() );
								}
							}
							WDAPIHF.getFichierSansCasseNiAccent("sg_textes").getRubriqueSansCasseNiAccent("ik_societe").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("ik_societe")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_textes").getRubriqueSansCasseNiAccent("titre").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("titre")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_textes").getRubriqueSansCasseNiAccent("titre_long").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("titre_long")) );
							// Copies only the comment element so that fWD_trouve_xml finds the
							// right closing tag. With "<commentaire" at 50 and "</commentaire" at
							// 70, the length is 70 + 2 - 50 = 22, covering positions 50 to 71;
							// that range ends with the "</" at which fWD_trouve_xml cuts.
							GWDPinterplan.getInstance().vWD_ResCode2.setValeur( WDAPIChaine.milieu( GWDPinterplan.getInstance().vWD_ResCode, WDAPIChaine.position( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("<commentaire")).getInt(), ((WDObjet) WDAPIChaine.position( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("</commentaire"))).opPlus(2).opMoins( WDAPIChaine.position( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("<commentaire")) ).getInt()));
							WDAPIHF.getFichierSansCasseNiAccent("sg_textes").getRubriqueSansCasseNiAccent("texte").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode2, new WDChaineU("commentaire")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_textes").getRubriqueSansCasseNiAccent("type").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("type")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_textes").getRubriqueSansCasseNiAccent("actif").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("actif")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_textes").getRubriqueSansCasseNiAccent("publique").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("publique")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_textes").getRubriqueSansCasseNiAccent("sgcree").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("sgcree")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_textes").getRubriqueSansCasseNiAccent("last_modif").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("last_modif")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_textes").getRubriqueSansCasseNiAccent("last_user").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("last_user")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_textes").getRubriqueSansCasseNiAccent("cree_le").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cree_le")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_textes").getRubriqueSansCasseNiAccent("cree_par").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cree_par")) );
							// hEnregistre stores the record whether it was added or found above.
							WDAPIHF.hEnregistre( WDAPIHF.getFichierSansCasseNiAccent("sg_textes") );

							// Offset 7 is the length of "/texto>", the block's closing marker.
							GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.milieu(GWDPinterplan.getInstance().vWD_ResCode, ((WDObjet) WDAPIChaine.position(GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("/texto>"))).opPlus(7).getInt(), WDAPIChaine.taille(GWDPinterplan.getInstance().vWD_ResCode).getInt() ) );
						}
						else
						{
							GWDPinterplan.getInstance().vWD_ResCode.setValeur("");
						}
					}
				}
			}
            catch (WDErreurNonFatale | WDException erreur)
            {
				erreur.catch_GEN();
			}
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Posts a text message. The text is stripped of accents and quote characters, then wrapped in
	 * a <message> document with the company, sender, date and user. The document is saved under a
	 * file name built from the clock, uploaded with fWD_envoi_fichier and announced by an HTTP
	 * request. The server reply is then saved to "erreur.txt" and uploaded as well.
	 */
	public static void fWD_ecritweb(WDObjet vfichier)
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("ecritweb");
		try
		{
            WDChaineA vTO = new WDChaineA();
			WDChaine vWD_tmp_tablo1 = new WDChaineU();
			WDNumerique vWD_tmp_tablo2 = new WDNumerique(32, 6);
			WDChaine vWD_tmp_Montexte = new WDChaineU();

			try
			{
				vWD_tmp_tablo1.setValeur(vfichier);
				// The file name is the last 4 characters of dateSys, then the last 4 of
				// maintenant, then ".xml", so two messages whose date and time end alike share a
				// name.
				vWD_tmp_Montexte.setValeur( ((WDObjet) WDAPIChaine.droite(WDAPIDate_Commun.dateSys(), 4)).opPlus(WDAPIChaine.droite(WDAPIDate_Commun.maintenant(), 4)).opPlus(".xml"));
				// The address gives the server the uploaded file name and already contains an
				// outpost parameter.
				GWDPinterplan.getInstance().vWD_active_lien.setValeur( new WDChaineU("http://www.chantier-web.example/sg/gere_messages.php?action=C&fichier=").opPlus(vWD_tmp_Montexte).opPlus("&base=O&societe=").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id).opPlus("&outpost=wxub320175.xml"));

				// Apostrophes become the "chr(29)" token first, which fWD_lit_car and
				// fWD_charge_interventions turn back. Accented letters are then replaced by their
				// plain forms, so "été" becomes "ete".
				vWD_tmp_tablo1.setValeur(WDAPIChaine.remplace(vWD_tmp_tablo1, (new WDChaineU("'")), new WDChaineU("chr(29)")));
				vWD_tmp_tablo1.setValeur(WDAPIChaine.remplace(vWD_tmp_tablo1, (new WDChaineU("é")), new WDChaineU("e")));
				vWD_tmp_tablo1.setValeur(WDAPIChaine.remplace(vWD_tmp_tablo1, (new WDChaineU("è")), new WDChaineU("e")));
				vWD_tmp_tablo1.setValeur(WDAPIChaine.remplace(vWD_tmp_tablo1, (new WDChaineU("ê")), new WDChaineU("e")));
				vWD_tmp_tablo1.setValeur(WDAPIChaine.remplace(vWD_tmp_tablo1, (new WDChaineU("ë")), new WDChaineU("e")));
				vWD_tmp_tablo1.setValeur(WDAPIChaine.remplace(vWD_tmp_tablo1, (new WDChaineU("à")), new WDChaineU("a")));
				vWD_tmp_tablo1.setValeur(WDAPIChaine.remplace(vWD_tmp_tablo1, (new WDChaineU("ç")), new WDChaineU("c")));
				vWD_tmp_tablo1.setValeur(WDAPIChaine.remplace(vWD_tmp_tablo1, (new WDChaineU("ù")), new WDChaineU("u")));
				vWD_tmp_tablo1.setValeur(WDAPIChaine.remplace(vWD_tmp_tablo1, (new WDChaineU("ü")), new WDChaineU("u")));
				vWD_tmp_tablo1.setValeur(WDAPIChaine.remplace(vWD_tmp_tablo1, (new WDChaineU("ô")), new WDChaineU("o")));
				vWD_tmp_tablo1.setValeur(WDAPIChaine.remplace(vWD_tmp_tablo1, (new WDChaineU("ö")), new WDChaineU("o")));

				// vTO is an ANSI string; the document carries the request address in <sql>, -1 as
				// recipient, and the sender id twice.
				vTO.setValeur( "<message>" );
				vTO.setValeur(vTO.opPlus("<sql>").opPlus(GWDPinterplan.getInstance().vWD_active_lien).opPlus("</sql>"));
				vTO.setValeur(vTO.opPlus("<ik_societe>").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id).opPlus("</ik_societe>"));
				vTO.setValeur(vTO.opPlus("<id_from>").opPlus(GWDPinterplan.getInstance().vWD_intervenant_en_cours_id).opPlus("</id_from>"));
				vTO.setValeur(vTO.opPlus("<messagetexte>").opPlus(vWD_tmp_tablo1).opPlus("</messagetexte>"));
				vTO.setValeur(vTO.opPlus("<depotle>").opPlus(GWDPinterplan.getInstance().vWD_date_en_cours).opPlus("</depotle>"));
				vTO.setValeur(vTO.opPlus("<id_pour>").opPlus("-1").opPlus("</id_pour>"));
				vTO.setValeur(vTO.opPlus("<last_user>Tel.").opPlus(GWDPinterplan.getInstance().vWD_utilisateur_original).opPlus("</last_user>"));
				vTO.setValeur(vTO.opPlus("<last_user_id>").opPlus(GWDPinterplan.getInstance().vWD_intervenant_en_cours_id).opPlus("</last_user_id>"));
				vTO.setValeur(vTO.opPlus("</message>"));

				// fSauveTexte writes the document locally under the generated name; its result
				// goes to vWD_tmp_tablo2 and is not checked.
				vWD_tmp_tablo2.setValeur(WDAPIFichier_Commun.fSauveTexte( vWD_tmp_Montexte.getString(), vTO ));
				// The server is called only after the upload succeeds; otherwise a dialog names
				// the file.
				if( fWD_envoi_fichier(vWD_tmp_Montexte).opEgal(true, 0) )
				{
					if( WDAPIChaine.position((new WDChaineU("&outpost=")), (WDAPIChaine.minuscule(GWDPinterplan.getInstance().vWD_active_lien)) ).opEgal(0, 0) )
					{
						GWDPinterplan.getInstance().vWD_active_lien.setValeur( GWDPinterplan.getInstance().vWD_active_lien.opPlus("&outpost=").opPlus(GWDPinterplan.getInstance().vWD_fichier_recu) );

					}
					GWDPinterplan.getInstance().vWD_reslancement.setValeur(WDAPIHttp.HTTPRequete( GWDPinterplan.getInstance().vWD_active_lien.getString()));

					if(GWDPinterplan.getInstance().vWD_reslancement.opEgal(true, 0) )
					{
						GWDPinterplan.getInstance().vWD_ResCode.setValeur( WDAPIHttp.HTTPDonneResultat());
						// The reply, preceded by the request address and "<>", is saved as
						// "erreur.txt" and uploaded; a failed upload shows a dialog.
						vWD_tmp_Montexte.setValeur( "erreur.txt" );
						vWD_tmp_tablo2.setValeur(WDAPIFichier_Commun.fSauveTexte( vWD_tmp_Montexte.getString() , GWDPinterplan.getInstance().vWD_active_lien.opPlus("<>").opPlus("\r\n").opPlus(GWDPinterplan.getInstance().vWD_ResCode) ));
						if( !fWD_envoi_fichier(vWD_tmp_Montexte).opEgal(true, 0) )
						{
							WDAPIDialogue.info( ( new WDChaineU("erreur envoi fichier :")).opPlus(vWD_tmp_Montexte).getString() );
						}
					}
				}
				else
				{
					WDAPIDialogue.info(  (new WDChaineU("erreur envoi fichier :")).opPlus(vWD_tmp_Montexte).getString() );
				}
			}
            catch (WDErreurNonFatale | WDException erreur)
            {
				erreur.catch_GEN();
			}
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Saves the display settings to jaltarel.ini and updates the shared variables. Colour parts
	 * come from the shared fields, sizes and heights from the parameter window's controls, and the
	 * skin from its combo's displayed text. The key names match those read by
	 * fWD_charge_parametres.
	 */
	public static void fWD_enregistre_param()
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("enregistre_param");
		try
		{
			WDAPIReg.iniEcrit( "couleur",  new WDChaineU("couleur rouge police"), GWDPinterplan.getInstance().vWD_couleurrougepolice, "jaltarel.ini");
			WDAPIReg.iniEcrit( "couleur",  new WDChaineU("couleur vert police"), GWDPinterplan.getInstance().vWD_couleurvertpolice, "jaltarel.ini");
			WDAPIReg.iniEcrit( "couleur",  new WDChaineU("couleur bleu police"), GWDPinterplan.getInstance().vWD_couleurbleupolice, "jaltarel.ini");
			// Each combined colour is recomputed right after its three parts are written, so the
			// shared colour matches the saved values without a reload.
			GWDPinterplan.getInstance().vWD_var_couleur_police.setValeur(WDAPIDessin_Commun.rvb( GWDPinterplan.getInstance().vWD_couleurrougepolice.getInt(), GWDPinterplan.getInstance().vWD_couleurvertpolice.getInt(), GWDPinterplan.getInstance().vWD_couleurbleupolice.getInt()));

			WDAPIReg.iniEcrit( "couleur",  new WDChaineU("couleur rouge champs"), GWDPinterplan.getInstance().vWD_couleurrougechamps, "jaltarel.ini");
			WDAPIReg.iniEcrit( "couleur",  new WDChaineU("couleur vert champs"), GWDPinterplan.getInstance().vWD_couleurvertchamps, "jaltarel.ini");
			WDAPIReg.iniEcrit( "couleur",  new WDChaineU("couleur bleu champs"), GWDPinterplan.getInstance().vWD_couleurbleuchamps, "jaltarel.ini");
			GWDPinterplan.getInstance().vWD_var_couleur_champs_saisi.setValeur(WDAPIDessin_Commun.rvb( GWDPinterplan.getInstance().vWD_couleurrougechamps.getInt(), GWDPinterplan.getInstance().vWD_couleurvertchamps.getInt(), GWDPinterplan.getInstance().vWD_couleurbleuchamps.getInt()));

			WDAPIReg.iniEcrit("couleur",  new WDChaineU("couleur rouge fond"), GWDPinterplan.getInstance().vWD_couleurrougefond, "jaltarel.ini");
			WDAPIReg.iniEcrit("couleur",  new WDChaineU("couleur vert fond"), GWDPinterplan.getInstance().vWD_couleurvertfond, "jaltarel.ini");
			WDAPIReg.iniEcrit("couleur",  new WDChaineU("couleur bleu fond"), GWDPinterplan.getInstance().vWD_couleurbleufond, "jaltarel.ini");
			GWDPinterplan.getInstance().vWD_var_couleurfond.setValeur(WDAPIDessin_Commun.rvb( GWDPinterplan.getInstance().vWD_couleurrougefond.getInt(), GWDPinterplan.getInstance().vWD_couleurvertfond.getInt(), GWDPinterplan.getInstance().vWD_couleurbleufond.getInt()));

			// Sizes are read from PROP_VALEUR of the parameter window's controls, written to the
			// ini file and then copied to the matching shared variable.
			WDAPIReg.iniEcrit("couleur",  new WDChaineU("police taille"), GWDPinterplan.getInstance().getFenParam().mWD_SAI_taillepolice.getProp(EWDPropriete.PROP_VALEUR), "jaltarel.ini");
			GWDPinterplan.getInstance().vWD_var_policetaille.setValeur(GWDPinterplan.getInstance().getFenParam().mWD_SAI_taillepolice.getProp(EWDPropriete.PROP_VALEUR));
			WDAPIReg.iniEcrit("couleur",  new WDChaineU("police taille commentaire"), GWDPinterplan.getInstance().getFenParam().mWD_SAI_taillepolicecommentaire.getProp(EWDPropriete.PROP_VALEUR), "jaltarel.ini");
			GWDPinterplan.getInstance().vWD_var_policetaillecommentaire.setValeur(GWDPinterplan.getInstance().getFenParam().mWD_SAI_taillepolicecommentaire.getProp(EWDPropriete.PROP_VALEUR));
			WDAPIReg.iniEcrit("couleur",  new WDChaineU("police taille ecran"), GWDPinterplan.getInstance().getFenParam().mWD_SAI_taillepoliceecran.getProp(EWDPropriete.PROP_VALEUR), "jaltarel.ini");
			GWDPinterplan.getInstance().vWD_var_policeecran.setValeur(GWDPinterplan.getInstance().getFenParam().mWD_SAI_taillepoliceecran.getProp(EWDPropriete.PROP_VALEUR));

			WDAPIReg.iniEcrit("couleur",  new WDChaineU("hauteur bandeau"), GWDPinterplan.getInstance().getFenParam().mWD_SAI_hauteurbandeau.getProp(EWDPropriete.PROP_VALEUR), "jaltarel.ini");
			GWDPinterplan.getInstance().vWD_hauteur_bandeau.setValeur(GWDPinterplan.getInstance().getFenParam().mWD_SAI_hauteurbandeau.getProp(EWDPropriete.PROP_VALEUR));
			WDAPIReg.iniEcrit("couleur",  new WDChaineU("hauteur ligne"), GWDPinterplan.getInstance().getFenParam().mWD_SAI_hauteurligne.getProp(EWDPropriete.PROP_VALEUR), "jaltarel.ini");
			GWDPinterplan.getInstance().vWD_hauteur_ligne.setValeur(GWDPinterplan.getInstance().getFenParam().mWD_SAI_hauteurligne.getProp(EWDPropriete.PROP_VALEUR));

			WDAPIReg.iniEcrit("couleur",  new WDChaineU("police taille champs"), GWDPinterplan.getInstance().getFenParam().mWD_SAI_taillechamps.getProp(EWDPropriete.PROP_VALEUR), "jaltarel.ini");
			GWDPinterplan.getInstance().vWD_potaillechamps.setValeur(GWDPinterplan.getInstance().getFenParam().mWD_SAI_taillechamps);

			// The skin uses PROP_VALEURAFFICHEE, the text shown in the combo, rather than its
			// stored value.
			WDAPIReg.iniEcrit("Boutons",  new WDChaineU("skin"), GWDPinterplan.getInstance().getFenParam().mWD_COMBO_skin.getProp(EWDPropriete.PROP_VALEURAFFICHEE), "jaltarel.ini");
			GWDPinterplan.getInstance().vWD_gsFichier_bouton.setValeur(GWDPinterplan.getInstance().getFenParam().mWD_COMBO_skin.getProp(EWDPropriete.PROP_VALEURAFFICHEE));
		}
        catch (WDErreurNonFatale | WDException erreur)
        {
			erreur.catch_GEN();
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Uploads a local file by FTP into the remote sg folder under the same name and returns a
	 * boolean. It is true after a successful send and false when the connection or the send fails
	 * (with a dialog); after an exception it is the error's return value.
	 */
	public static WDObjet fWD_envoi_fichier(WDObjet vfichier)
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("envoi_fichier");
		try
		{
			WDEntier4 vWC_conn = new WDEntier4();

			try
			{
				vWC_conn.setValeur( WDAPIFtp.ftpConnecte( "ftp.chantier-web.example", "FTP_USER", "FTP_PASSWORD" ));
				// -1 from ftpConnecte means no connection; other values are the handle used by the
				// calls below.
				if( vWC_conn.opDiff(-1) )
				{
					WDAPIToast.toastAffiche( (new WDChaineU("envoi sur le web ").opPlus(vfichier)).getString(), 0, 1, 1);
					// The remote working folder is set before sending, though the send below also
					// gives a full remote path.
					WDAPIFtp.ftpRepEnCours( vWC_conn.getInt(), "/public_html/sg");
					// The local name in vfichier is reused as the remote name under
					// "/public_html/sg/"; on failure the connection is closed before false is
					// returned.
					if( WDAPIFtp.ftpEnvoie( vWC_conn.getInt(), vfichier.getString(), (new WDChaineU("/public_html/sg/").opPlus(vfichier)).getString()).opEgal(false, 0) )
					{
						WDAPIDialogue.info( "impossible d'envoyer le fichier sur le cloud.." );
						WDAPIFtp.ftpDeconnecte( vWC_conn.getInt() );
						return new WDBooleen(false);
					}
					else
					{
						WDAPIToast.toastAffiche( (new WDChaineU("envoi fichier ok ").opPlus(vfichier)).getString(), 0, 1, 1 );
					}
					// The connection is closed on the success path before true is returned.
					WDAPIFtp.ftpDeconnecte( vWC_conn.getInt() );
				}
				else
				{
					WDAPIDialogue.info(  (new WDChaineU("Envoi fichier impossible de se connecter :")).opPlus(WDAPIVM_Commun.erreurInfo( 19 )).getString() );
					return new WDBooleen(false);
				}

				return new WDBooleen(true);
			}
            catch (WDErreurNonFatale | WDException erreur)
            {
				erreur.catch_GEN();
				// After an exception the caller receives getValeurRetour instead of a boolean
				// built here; callers compare the result with true.
				return erreur.getValeurRetour();
			}
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Downloads the company's conduc records and adds or updates them in sg_conduc keyed on
	 * id_conduc, cutting and repeating in the same way as the client load.
	 */
	public static void fWD_gere_conduc()
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("gere_conduc");
		try
		{
			// The id is held in a WDNumerique, so the tag text is converted to a number before the
			// search and the zero test.
			WDNumerique vWD_tmp_numerique = new WDNumerique( 32, 6);

			try
			{

				GWDPinterplan.getInstance().vWD_active_lien.setValeur(new WDChaineU("www.chantier-web.example/sg/gere_conduc.php?action=L&societe=").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id).opPlus("&base=o"));
				// sg_conduc is bound to vWD_connect before any search or write.
				WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").setProp(EWDPropriete.PROP_CONNEXION,GWDPinterplan.getInstance().vWD_connect);
				WDAPIToast.toastAffiche( "Import Conducteurs ", 0, 2, 1 );
				GWDPinterplan.getInstance().vWD_reslancement.setValeur(WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));

				if(GWDPinterplan.getInstance().vWD_reslancement.opEgal(true, 0) )
				{
					GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIHttp.HTTPDonneResultat());
					GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));

					GWDPinterplan.getInstance().vWD_ResCode2.setValeur(WDAPIChaine.UnicodeVersAnsi(WDAPIChaine.minuscule( GWDPinterplan.getInstance().vWD_ResCode)));
					while( WDAPIChaine.taille( GWDPinterplan.getInstance().vWD_ResCode).opSup(20) )
					{
						vWD_tmp_numerique.setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("id_conduc")) );

						// A zero id ends the loop by emptying the reply; blocks after it are not
						// loaded.
						if( WDAPIChaine.val((vWD_tmp_numerique)).opDiff(0) )
						{
							if( WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent("sg_conduc"),
								WDAPIHF.getRubriqueSansCasseNiAccent("id_conduc"), (vWD_tmp_numerique)).opEgal(true, 0) )
							{
								WDAPIToast.toastAffiche( (new WDChaineU("conduc trouvé :")).opPlus(vWD_tmp_numerique).getString(), 0, 2, 1 );
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_conduc"));
							}
							else
							{
								WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("id_conduc").setValeur( vWD_tmp_numerique);
								WDAPIToast.toastAffiche( (new WDChaineU("conduc:")).opPlus(vWD_tmp_numerique).opPlus(" creation").getString(), 0, 2, 1);
								WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("sg_conduc"));
							}
							WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("nom_conduc").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("nom_conduc")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("tel_conduc").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("tel_conduc")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("email_conduc").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("email_conduc")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("ik_societe").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("ik_societe")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("memoconduc").setValeur(fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("memoconduc")) );
							WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("cree_le").setValeur( fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cree_le")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("cree_par").setValeur( fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("cree_par")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("last_modif").setValeur( fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("last_modif")));
							WDAPIHF.getFichierSansCasseNiAccent("sg_conduc").getRubriqueSansCasseNiAccent("last_user").setValeur( fWD_trouve_xml( GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("last_user")));

							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("sg_conduc"));

							// Offset 8 is the length of "/conduc>", so the next pass starts right
							// after that marker.
							GWDPinterplan.getInstance().vWD_ResCode.setValeur(WDAPIChaine.milieu(GWDPinterplan.getInstance().vWD_ResCode, ((WDObjet) WDAPIChaine.position(GWDPinterplan.getInstance().vWD_ResCode, new WDChaineU("/conduc>"))).opPlus(8).getInt(), WDAPIChaine.taille(GWDPinterplan.getInstance().vWD_ResCode).getInt() ) );
						}
						else
						{
							GWDPinterplan.getInstance().vWD_ResCode.setValeur("");
						}
					}
				}
			}
            catch (WDErreurNonFatale | WDException erreur)
            {
				erreur.catch_GEN();
			}
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Checks the local database by running a query on sg_chantier.ik_conduc. Any WDException from
	 * it closes the connection, deletes the local database file and extracts a fresh jaltarel.db
	 * from the app resources.
	 */
	public static void fWD_gere_table()
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("gere_table");
		try
		{
			WDChaine vWD_reqClient = new WDChaineU();
			WDSourceDonnees DefBase = new WDSourceDonnees();

			try
			{
				DefBase.initSource("tmpsql", "", false);

				// The query reads a column of sg_chantier; its failure is the trigger for
				// rebuilding the base.
				vWD_reqClient.setValeur("select ik_conduc from sg_chantier");
				WDException.local();
                try
				{
					WDAPIHF.hExecuteRequeteSQL(DefBase, new WDEntier4(0), vWD_reqClient );
				}
				catch(WDException e1)
                {
                    e1.catch_GEN();
                    WDAPIHF.hFermeConnexion( GWDPinterplan.getInstance().vWD_connect );
					// Deletes "/jaltarel/jaltarel" under fRepDonnees and extracts the resource to
					// "/jaltarel.db" there; the data held in the deleted file is lost.
					WDAPIFichier_Commun.fSupprime(((WDObjet) WDAPIFichier.fRepDonnees()).opPlus("/jaltarel/jaltarel").getString());
					WDAPIFichier.fExtraitRessource("jaltarel.db",((WDObjet) WDAPIFichier.fRepDonnees()).opPlus("/jaltarel.db").getString());
					// The dialog tells the user the base was recreated; the connection closed
					// above is not reopened in this procedure.
					WDAPIDialogue.info("base supprimée et recréée..");
				}
				finally
				{
					WDException.reset();
				}
			}
            catch (WDErreurNonFatale | WDException erreur)
            {
				erreur.catch_GEN();
			}
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Turns the chr(..) tokens used in server text back into characters, as the pairs below show;
	 * for example "chr(38)" becomes "&". It writes into the argument itself and returns that same
	 * object, so the caller's value changes too.
	 */
	public static WDObjet fWD_lit_car(WDObjet vtexte )
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("lit_car");
		try
		{
			vtexte.setValeur(WDAPIChaine.remplace(vtexte, (new WDChaineU("chr(38)")), new WDChaineU("&")));
			vtexte.setValeur(WDAPIChaine.remplace(vtexte, (new WDChaineU("chr(29)")), WDAPIChaine.caract(39)));
			vtexte.setValeur(WDAPIChaine.remplace(vtexte, (new WDChaineU("chr(224)")), new WDChaineU("à")));
			vtexte.setValeur(WDAPIChaine.remplace(vtexte, (new WDChaineU("chr(234)")), new WDChaineU("ê")));
			vtexte.setValeur(WDAPIChaine.remplace(vtexte, (new WDChaineU("chr(231)")), new WDChaineU("ç")));
			vtexte.setValeur(WDAPIChaine.remplace(vtexte, (new WDChaineU("chr(232)")), new WDChaineU("è")));
			vtexte.setValeur(WDAPIChaine.remplace(vtexte, (new WDChaineU("chr(233)")), new WDChaineU("é")));
			vtexte.setValeur(WDAPIChaine.remplace(vtexte, (new WDChaineU("chr(35)")), new WDChaineU("#")));
			vtexte.setValeur(WDAPIChaine.remplace(vtexte, (new WDChaineU("chr(29)")), new WDChaineU("'")));

			return vtexte;
		}
        catch (WDErreurNonFatale | WDException erreur)
        {
			erreur.catch_GEN();
			return erreur.getValeurRetour();
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Reads from the socket named "client" with a wait of 2000 and puts what arrives into the
	 * value of the main window's BTN_comm control. When vWD_socketactive is true, a dialog shows
	 * the sender information from socketClientInfo.
	 */
	public static void fWD_lit_socket()
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("lit_socket");
		try
		{
			try
			{
				GWDPinterplan.getInstance().getFenMain().mWD_BTN_comm.setProp(EWDPropriete.PROP_VALEUR, WDAPISocket.socketLit("client", false, new WDEntier4(2000)));

				if(GWDPinterplan.getInstance().vWD_socketactive.opEgal(true, 0) )
				{
					WDAPIDialogue.info( (new WDChaineU("Message reçu de l'adresse IP N° ")).opPlus(WDAPISocket.socketClientInfo("PosteA", 1)).getString() );
				}
			}
            catch (WDErreurNonFatale | WDException erreur)
            {
				erreur.catch_GEN();
			}
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Quotes a value for SQL. The parameter is normalised by traiterParametre, single quotes are
	 * doubled, backslashes are doubled and the result is wrapped in quotes; for example O'Re\x
	 * becomes 'O''Re\\x'.
	 */
	public static WDObjet fWD_mySQLEscapeString(WDObjet val )
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("mySQLEscapeString");
		try
		{
			WDChaine vWD_tmp_ik_societe = new WDChaineU();
			WDObjet val_local = WDParametre.traiterParametre( val, 1, false, 16);

			try
			{
				vWD_tmp_ik_societe.setValeur( val_local );

				// Quotes are doubled before backslashes; neither step adds the other character, so
				// the order does not change the result.
				vWD_tmp_ik_societe.setValeur(WDAPIChaine.remplace(vWD_tmp_ik_societe, (new WDChaineU("'")), new WDChaineU("''")));
				vWD_tmp_ik_societe.setValeur(WDAPIChaine.remplace(vWD_tmp_ik_societe, (new WDChaineU("\\")), new WDChaineU("\\\\")));

				// The surrounding quotes are added by concatenation into a new string; this code
				// does not write to the argument.
				return (new WDChaineU("'")).opPlus(vWD_tmp_ik_societe).opPlus("'");
			}
            catch (WDErreurNonFatale | WDException erreur)
            {
				erreur.catch_GEN();
				return erreur.getValeurRetour();
			}
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Counts the lines of the shared vWD_ResListeFichier, split on "\r\n", by adding 1 to
	 * vWD_gmoTransport_en_cours_TMP for each piece. The counter is not reset here, so it adds to
	 * its previous value.
	 */
	public static void fWD_traite_listeglobal(WDObjet vAlRequeteIP, WDObjet vAlr, WDObjet v3, WDObjet v4)
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("traite_listeglobal");
		IWDParcours paraXX = null;
		try
		{
			try
			{
				WDChaineU vWC_nom_fich = new WDChaineU();
				// pourTout sets up the walk over the list with vWC_nom_fich as the loop variable,
				// and testParcours drives it.
				paraXX = WDParcoursSousChaine.pourTout(vWC_nom_fich, null, null, GWDPinterplan.getInstance().vWD_ResListeFichier,"\r\n",  2);
				while( paraXX.testParcours() )
				{
					GWDPinterplan.getInstance().vWD_gmoTransport_en_cours_TMP.setValeur( GWDPinterplan.getInstance().vWD_gmoTransport_en_cours_TMP.opPlus(1));
				}
			}
			finally
			{
				if(paraXX != null)
				{
					// finParcours in the finally releases the walk even when the loop throws.
					paraXX.finParcours();
				}
			}
		}
        catch (WDErreurNonFatale | WDException erreur)
        {
			erreur.catch_GEN();
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Returns the text between the first "<"+name and the next "</" in vWC_div1. In "<a>x</a>"
	 * with name "a", "<a" is at 1 and the copy starts at 1 + 1 + 2 = 4, giving "x</a>". "</" is at
	 * 2 in that copy, and gauche keeps 2 - 1 = 1 character, "x". A name absent from the text
	 * returns "".
	 */
	public static WDObjet fWD_trouve_xml( WDObjet vWC_div1, WDObjet vWC_tabl )
	{
		GWDCPProceduresGlobales.instance.initExecProcGlobale("trouve_xml");
		try
		{
			WDChaine vWC_vide = new WDChaineU();
			WDChaineA vWC_tabl1 = new WDChaineA();
			WDNumerique vWD_tmp_nombre = new WDNumerique( 32, 6);

			try
			{
				vWC_vide.setValeur("");
				vWC_tabl1.setValeur("");

				// The bare name is searched first; a text without it returns an empty string at
				// once.
				if( WDAPIChaine.position(vWC_div1, vWC_tabl).opEgal(0, 0) )
				{
					// The empty result is a new string, so this path leaves the shared vWD_tmpxml1
					// untouched.
					return new WDChaineU("");
				}
				// The start is computed as if the name were followed directly by ">", since the
				// search has no closing bracket; the first tag whose name begins with the given
				// text is the one taken.
				vWD_tmp_nombre.setValeur(WDAPIChaine.position(vWC_div1, new WDChaineU("<").opPlus(vWC_tabl)));
				vWC_tabl1.setValeur( WDAPIChaine.ansiVersUnicode(WDAPIChaine.milieu(vWC_div1, vWD_tmp_nombre.opPlus(WDAPIChaine.taille(vWC_tabl)).opPlus(2).getInt(), WDAPIChaine.taille(vWC_div1).getInt())));
				// The value is written to the shared vWD_tmpxml1 and that object itself is
				// returned, so the next call changes what an earlier caller holds unless that
				// caller copied the value with setValeur.
				GWDPinterplan.getInstance().vWD_tmpxml1.setValeur( WDAPIChaine.gauche(vWC_tabl1, ((WDObjet) WDAPIChaine.position(vWC_tabl1, new WDChaineU("</"))).opMoins(1).getInt()));
				return GWDPinterplan.getInstance().vWD_tmpxml1;
			}
            catch (WDErreurNonFatale | WDException erreur)
            {
				erreur.catch_GEN();
				return erreur.getValeurRetour();
			}
		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * The collection's element set is the GWDPinterplan project object.
	 */
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPinterplan.getInstance();
	}

	/**
	 * The same GWDPinterplan object is returned as the project.
	 */
	@Override
	public WDProjet getProjet()
	{
		return GWDPinterplan.getInstance();
	}
}
