/*
 * Shows the intervention comments of the current worksite, taken from the sg_intervention data
 * file, as rows of a repeating zone, and lets the user add one comment at a time and send it out.
 * On opening, init clears the project flag vWD_jecree, calls fWD_charge_interventions, lines the
 * controls up against the screen width, and then reads sg_intervention in datedit order, adding
 * one row per record. BTN_Creer works as a two-step toggle, and its caption records which step is
 * pending. The first click writes a blank record and opens a new row. The second click stores the
 * text, writes and uploads an XML file, fires an HTTP request and closes the window. BTN_annul and
 * BTN_close both read that caption, and the shared values pass through fields of the GWDPinterplan
 * singleton (vWD_jecree, vWD_tmp_intervention, vWD_active_lien, vWD_ResCode).
 */
package com.jaltarel.fr.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDNumerique;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The window class. Its five control fields at the bottom are null until creerChamps runs, and
 * initialiserObjet, init and every click handler dereference them. The inner control classes are
 * non-static so that their handlers can reach sibling controls such as mWD_BTN_annul and
 * mWD_ZR_comment through the enclosing window instance.
 */
public class GWDFFEN_Interventions extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{/**
	 * Gestionnaire classique de l'activit&eacute; pour un projet WD.
	 */
	public static class WDActiviteFenetre extends fr.pcsoft.wdjava.ui.activite.WDActivite {
		
		
		@Override
		protected WDFenetre getFenetre() {
			// Looks up the field on each call, so the activity always follows whatever window
			// object the project singleton holds at that moment.
			return GWDPinterplan.getInstance().mWD_FEN_Interventions;
		}
		

	}
   	/**
   	 * The create/save button. Its caption doubles as the mode flag: "Créer" means nothing is
   	 * pending, and "Enregistrer" means a blank record has already been written and a new row is
   	 * waiting for its text. BTN_annul and BTN_close test that exact caption string, so renaming
   	 * the caption here means changing their comparisons too.
   	 */
   	class GWDBTN_Creer extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		public GWDBTN_Creer()
		{
			super();
		}
		/**
		 * Applies the design-time look and layout in one pass. activerEcoute is called before
		 * terminerInitialisation, which switches on the click listener that leads to
		 * clicSurBoutonGauche.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Interventions.this.getWDFenetreThis());
			super.setQuid(2690067948866284374l);
			super.setChecksum("657177858");
			super.setNom("BTN_Creer");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Créer");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The X given here does not last: the window's init right-aligns this button at
			// sysXRes minus its width, so only Y and the size take effect.
			super.setPositionInitiale(202, 62);
			super.setTailleInitiale(156, 48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, true);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0, false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 5, null, null, null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(3355443, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f), 0, 3355443);
			super.setStyleLibelleSurvol(3355443, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f), 0, 3355443);
			super.setStyleLibelleEnfonce(3355443, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f), 0, 3355443);
			super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 13941760, 2.0, 2.0, 1, 1, 0, null));
			super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 13941760, 2.0, 2.0, 1, 1, 0, null));
			super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 13941760, 2.0, 2.0, 1, 1, 0, null));
			super.setCadreGrise(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 13941760, 2.0, 2.0, 1, 1, 0, null));
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1}, 10, 10, 8, 8);
			// Design-time background image. init replaces it with vWD_gsFichier_bouton whenever
			// that project value is not the sentinel "_aucun_".
			super.setImageFond("D:\\Mes Projets Mobile\\interplan\\100 ActivVista0032@dpi1x.png?E5_3NP_8_8_10_10", 1, 0, 1, 1);
			super.setParamAnimationChamp(41, 32, 300);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		/**
		 * Runs one of two steps, picked by the current caption. The "Créer" step creates and
		 * writes an empty sg_intervention record, adds an editable row for it, and switches the
		 * buttons into save mode. Any other caption runs the save step: it copies the row's text
		 * into the record, cleans it, updates the record, writes an XML file, uploads it, requests
		 * the server link and closes the window. Runtime errors in either step go to catch_GEN,
		 * which leaves whatever partial state had been reached at that point.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try {
			    // vLC_dateSaisie is reused. In the create step it holds the date string; in the
			    // save step it holds the cleaned comment text that ends up in both the record and
			    // the XML.
			    WDChaineA vLT_fichierXml = new WDChaineA();
			    WDNumerique vLI_indice = new WDNumerique(32, 6);
			    WDChaine vLC_dateSaisie = new WDChaineU();
			    WDChaine vLC_nomFichier = new WDChaineU();
			    WDChaine vLC_nomFichier2 = new WDChaineU();
			    WDChaine vLC_nomFichierC = new WDChaineU();
			    WDNumerique vLI_res = new WDNumerique(32, 6);
			    vLC_nomFichier.setValeur("");
			    // Builds the upload file name from the last four characters of the system date
			    // plus the last four of the current time, then ".xml". For example, strings ending
			    // in "5678" and "1234" give "56781234.xml". Two saves whose date and time strings
			    // share those endings produce the same name.
			    vLC_nomFichier2.setValeur((fr.pcsoft.wdjava.api.WDAPIChaine.droite(fr.pcsoft.wdjava.api.WDAPIDate_Commun.dateSys(), 4)).opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.droite(fr.pcsoft.wdjava.api.WDAPIDate_Commun.maintenant(), 4)).opPlus(".xml"));
			    vLC_nomFichierC.setValeur((fr.pcsoft.wdjava.api.WDAPIChaine.droite(fr.pcsoft.wdjava.api.WDAPIDate_Commun.dateSys(), 4)).opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.droite(fr.pcsoft.wdjava.api.WDAPIDate_Commun.maintenant(), 4)).opPlus("2.xml"));
			    // A caption of exactly "Créer" selects the create step. Any other caption,
			    // normally "Enregistrer", selects the save step.
			    if(this.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR).opEgal("Créer", 0)) {
			        this.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR, "Enregistrer");
			        mWD_BTN_annul.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR, "Annuler");
			        mWD_BTN_annul.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, true);
			        // Raising vWD_jecree tells BTN_annul that there is now a written record it may
			        // have to delete.
			        GWDPinterplan.getInstance().vWD_jecree.setValeur(true);
			        // The record buffer is filled with the current worksite and worker ids from
			        // the project singleton and an empty text. hEcrit then stores it right away,
			        // before the user types, so the record and its id_auto already exist while the
			        // row is being edited.
			        fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("ik_chantier").setValeur(GWDPinterplan.getInstance().vWD_chantier_en_cours);
			        fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("ik_intervenant").setValeur(GWDPinterplan.getInstance().vWD_intervenant_en_cours_id);
			        fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("texte").setValeur("");
			        vLC_dateSaisie.setValeur(fr.pcsoft.wdjava.api.WDAPIDate_Commun.dateDuJour());
			        // datedit receives a string in "JJ/MM/AAAA" form, not a date value.
			        fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("datedit").setValeur(fr.pcsoft.wdjava.api.WDAPIDate_Commun.dateVersChaine(fr.pcsoft.wdjava.api.WDAPIDate_Commun.dateSys(),"JJ/MM/AAAA"));
			        fr.pcsoft.wdjava.api.WDAPIHF.hEcrit(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention"));
			        // Read after hEcrit, so this is the id of the record just written. It is
			        // copied into the new row's LIB_id below.
			        GWDPinterplan.getInstance().vWD_tmp_intervention.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("id_auto"));
			        // zoneRepeteeAjouteLigne returns the index of the row it appended, and every
			        // following access to the new row goes through that index.
			        vLI_indice.setValeur(fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_comment));
			        mWD_ZR_comment.get(vLI_indice).get("SAI_texte").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR, "");
			        mWD_ZR_comment.get(vLI_indice).get("SAI_date").setValeur(fr.pcsoft.wdjava.api.WDAPIDate_Commun.dateDuJour());
			        // The text and date fields of the new row are stretched to the full screen
			        // width given by sysXRes.
			        mWD_ZR_comment.get(vLI_indice).get("SAI_texte").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LARGEUR, fr.pcsoft.wdjava.api.WDAPISys.sysXRes());
			        mWD_ZR_comment.get(vLI_indice).get("SAI_date").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LARGEUR, fr.pcsoft.wdjava.api.WDAPISys.sysXRes());
			        // State 0 here, unlike the state 1 that init gives to loaded rows. entreeChamp
			        // recomputes the state whenever the field gets focus.
			        mWD_ZR_comment.get(vLI_indice).get("SAI_texte").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ETAT, 0);
			        // The row and its text field get the same background value, so the new row
			        // stands apart from the loaded rows, which keep the zone's default colours.
			        mWD_ZR_comment.get(vLI_indice).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEURFOND, 65535);
			        mWD_ZR_comment.get(vLI_indice).get("SAI_texte").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEURFOND, 65535);
			        mWD_ZR_comment.get(vLI_indice).get("LIB_id").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR, GWDPinterplan.getInstance().vWD_tmp_intervention);
			        fr.pcsoft.wdjava.api.WDAPIDivers_Commun.donneFocus(mWD_ZR_comment.get(vLI_indice).get("SAI_texte"));
			        // Replaces the dateDuJour value set earlier with a "JJ/MM/AAAA" string. It is
			        // written first through the column member mWD_SAI_date and then through the
			        // indexed row.
			        vLC_dateSaisie.setValeur(fr.pcsoft.wdjava.api.WDAPIDate_Commun.dateVersChaine(fr.pcsoft.wdjava.api.WDAPIDate_Commun.dateSys(),"JJ/MM/AAAA"));
			        mWD_ZR_comment.mWD_SAI_date.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR, vLC_dateSaisie);
			        mWD_ZR_comment.get(vLI_indice).get("SAI_date").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR, vLC_dateSaisie);
			    } else {
			        // The row to save is taken from the repeating zone's own value, not from the
			        // index kept by the create step. The two only match if the selection still
			        // points at the row that step added.
			        vLI_indice.setValeur(mWD_ZR_comment);
			        fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("ik_chantier").setValeur(GWDPinterplan.getInstance().vWD_chantier_en_cours);
			        fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("ik_intervenant").setValeur(GWDPinterplan.getInstance().vWD_intervenant_en_cours_id);
			        // datedit is rebuilt by parsing the row's SAI_date string back into a date
			        // with chaineVersDate. This works when the row holds the slash form written by
			        // the create step.
			        fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("datedit").setValeur(fr.pcsoft.wdjava.api.WDAPIDate_Commun.chaineVersDate(mWD_ZR_comment.get(vLI_indice).get("SAI_date").getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR).getString()));
			        // The window returns to the idle state before any I/O. If the upload below
			        // fails and the method returns early, the caption is already "Créer", Annuler
			        // is hidden and vWD_jecree is false.
			        this.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR, "Créer");
			        mWD_BTN_annul.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, false);
			        GWDPinterplan.getInstance().vWD_jecree.setValeur(false);
			        // Encodes apostrophes and strips accents from the comment text before it is stored and sent
			        vLC_dateSaisie.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(mWD_ZR_comment.get(vLI_indice).get("SAI_texte"),new WDChaineU("'"),new WDChaineU("chr(29)")));
			        // Each replace starts from the result of the previous one, so all the
			        // substitutions add up. For example, "élève à" becomes "eleve a". Only the
			        // lowercase letters listed here are replaced; uppercase accented letters pass
			        // through unchanged.
			        vLC_dateSaisie.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(vLC_dateSaisie,new WDChaineU("é"),new WDChaineU("e")));
			        vLC_dateSaisie.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(vLC_dateSaisie,new WDChaineU("è"),new WDChaineU("e")));
			        vLC_dateSaisie.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(vLC_dateSaisie,new WDChaineU("ê"),new WDChaineU("e")));
			        vLC_dateSaisie.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(vLC_dateSaisie,new WDChaineU("ë"),new WDChaineU("e")));
			        vLC_dateSaisie.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(vLC_dateSaisie,new WDChaineU("à"),new WDChaineU("a")));
			        vLC_dateSaisie.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(vLC_dateSaisie,new WDChaineU("ç"),new WDChaineU("c")));
			        vLC_dateSaisie.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(vLC_dateSaisie,new WDChaineU("ù"),new WDChaineU("u")));
			        vLC_dateSaisie.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(vLC_dateSaisie,new WDChaineU("ü"),new WDChaineU("u")));
			        vLC_dateSaisie.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(vLC_dateSaisie,new WDChaineU("ô"),new WDChaineU("o")));
			        vLC_dateSaisie.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.remplace(vLC_dateSaisie,new WDChaineU("ö"),new WDChaineU("o")));
			        fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("texte").setValeur(vLC_dateSaisie);
			        // hModifie updates the record currently loaded in sg_intervention. It depends
			        // on the record written by the create step still being the current one when
			        // Enregistrer is pressed.
			        fr.pcsoft.wdjava.api.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention"));
			        // vLC_nomFichier now holds the year, month and day properties of datedit
			        // joined with "/". Despite its name, it fills the datedit element of the XML,
			        // not a file name.
			        vLC_nomFichier.setValeur((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("datedit").getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ANNEE)).opPlus("/").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("datedit").getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_MOIS)).opPlus("/").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("datedit").getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_JOUR)));
			        // Builds the upload document by string concatenation, with CRLF line breaks.
			        // It holds a single intervention element containing the company id, worksite
			        // id, worker id, the slash-joined date and the cleaned text.
			        vLT_fichierXml.setValeur((new WDChaineU("<interventions>\r\n<intervention>\r\n<ik_societe>")).opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id).opPlus("</ik_societe>").opPlus("\r\n").opPlus("<ik_chantier>").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("ik_chantier")).opPlus("</ik_chantier>").opPlus("\r\n").opPlus("<ik_intervenant>").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("ik_intervenant")).opPlus("</ik_intervenant>").opPlus("\r\n").opPlus("<datedit>").opPlus(vLC_nomFichier).opPlus("</datedit>").opPlus("\r\n").opPlus("<texte>").opPlus(vLC_dateSaisie).opPlus("</texte>").opPlus("\r\n").opPlus("</intervention>").opPlus("\r\n").opPlus("</interventions>"));
			        // Saves the XML under the name built from the date and time tails. vLI_res
			        // receives the call's result.
			        vLI_res.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier_Commun.fSauveTexte(vLC_nomFichier2.getString(), vLT_fichierXml));
			        // The server link stored in vWD_active_lien carries the company id and the XML
			        // file name as query parameters. It is built here but requested only after the
			        // upload succeeds.
			        GWDPinterplan.getInstance().vWD_active_lien.setValeur((new WDChaineU("www.sitework.example/sg/gere_intervention.php?action=C&base=o&societe=")).opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id).opPlus("&fichier=").opPlus(vLC_nomFichier2));
			        // If fWD_envoi_fichier reports anything but true, the user sees the file name
			        // in a message and the method stops. The window stays open and the link below
			        // is never requested.
			        if (!GWDCPProceduresGlobales.fWD_envoi_fichier(vLC_nomFichier2).opEgal(true, 0)) {
			            fr.pcsoft.wdjava.api.WDAPIDialogue.info(((new WDChaineU("erreur envoi fichier :")).opPlus(vLC_nomFichier2)).getString());
			            return;
			        }
			        fr.pcsoft.wdjava.api.WDAPIToast.toastAffiche(((new WDChaineU("envoi données ")).opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("id_auto"))).getString(), 0, 2, 1);
			        // HTTPRequete returns whether the request went through. The response body is
			        // fetched separately with HTTPDonneResultat.
			        GWDPinterplan.getInstance().vWD_reslancement.setValeur(fr.pcsoft.wdjava.api.WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));
			        if (GWDPinterplan.getInstance().vWD_reslancement.opEgal(true, 0)) {
			            GWDPinterplan.getInstance().vWD_ResCode.setValeur(fr.pcsoft.wdjava.api.WDAPIHttp.HTTPDonneResultat());
			            GWDPinterplan.getInstance().vWD_ResCode2.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));
			            // position returns 0 when the substring is absent, so the confirmation
			            // toast appears only when the converted response contains "aknoledge".
			            if (fr.pcsoft.wdjava.api.WDAPIChaine.position(GWDPinterplan.getInstance().vWD_ResCode2,new WDChaineU("aknoledge")).opDiff(0)) {
			                fr.pcsoft.wdjava.api.WDAPIToast.toastAffiche("Intervention commentaire enregistré..", 1, 2, 1);
			            }
			        }
			        // Reached after a successful upload, whatever the HTTP request returned.
			        fr.pcsoft.wdjava.api.WDAPIFenetre_Commun.ferme();
			    }
			} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale|fr.pcsoft.wdjava.core.erreur.WDException e) {
			   e.catch_GEN();
			 	}

		}
	}
	/**
	 * Cancel button. It is shown by BTN_Creer's create step and hidden again by its save step.
	 */
	class GWDBTN_annul extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		public GWDBTN_annul()
		{
			super();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Interventions.this.getWDFenetreThis());
			super.setQuid(2690072089238790358l);
			super.setChecksum("681211462");
			super.setNom("BTN_annul");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Annuler");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 62);
			super.setTailleInitiale(156, 48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, true);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0, false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 5, null, null, null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(3355443, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f), 0, 3355443);
			super.setStyleLibelleSurvol(3355443, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f), 0, 3355443);
			super.setStyleLibelleEnfonce(3355443, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f), 0, 3355443);
			super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 13941760, 2.0, 2.0, 1, 1, 0, null));
			super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 13941760, 2.0, 2.0, 1, 1, 0, null));
			super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 13941760, 2.0, 2.0, 1, 1, 0, null));
			super.setCadreGrise(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 13941760, 2.0, 2.0, 1, 1, 0, null));
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1}, 10, 10, 8, 8);
			super.setImageFond("D:\\Mes Projets Mobile\\interplan\\100 ActivVista0032@dpi1x.png?E5_3NP_8_8_10_10", 1, 0, 1, 1);
			super.setParamAnimationChamp(41, 32, 300);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		/**
		 * Rolls back a pending creation, then hands over to BTN_close.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try {
			    // Both conditions are evaluated (non-short-circuit or)
			    if ((mWD_BTN_Creer.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR).opEgal("Enregistrer", 0)) | (GWDPinterplan.getInstance().vWD_jecree.opEgal(true, 0))) {
			        // Deletes the record currently loaded in sg_intervention. After the create
			        // step, that is the blank record hEcrit wrote. The row added to the zone is
			        // not removed here.
			        fr.pcsoft.wdjava.api.WDAPIHF.hSupprime(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention"), 0L);
			        // The caption is reset before BTN_close runs. BTN_close tests for
			        // "Enregistrer", so it will not call back into BTN_Creer's save step for the
			        // record just deleted.
			        mWD_BTN_Creer.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR, "Créer");
			    }
			    // The same executeTraitement call that BTN_close uses on BTN_Creer, here aimed at
			    // BTN_close, so cancelling ends through that button's closing code.
			    fr.pcsoft.wdjava.api.WDAPIVM_Commun.executeTraitement(mWD_BTN_close, 18);
			} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale|fr.pcsoft.wdjava.core.erreur.WDException e) {
			   e.catch_GEN();
			 	}

		}
	}
	/**
	 * Close button in the top row. It right-aligns itself from init and triggers the save step if
	 * a comment is pending.
	 */
	class GWDBTN_close extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		public GWDBTN_close()
		{
			super();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Interventions.this.getWDFenetreThis());
			super.setQuid(2783788353180384059l);
			super.setChecksum("936493853");
			super.setNom("BTN_close");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Overwritten by init, which sets X to sysXRes minus this button's width.
			super.setPositionInitiale(325, 4);
			super.setTailleInitiale(34, 36);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, true);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0, false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(3355443, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f), 0, 3355443);
			super.setStyleLibelleSurvol(3355443, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f), 0, 3355443);
			super.setStyleLibelleEnfonce(3355443, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f), 0, 3355443);
			super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -251658240, 2.0, 2.0, 1, 1, 0, null));
			super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -251658240, 2.0, 2.0, 1, 1, 0, null));
			super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -251658240, 2.0, 2.0, 1, 1, 0, null));
			super.setCadreGrise(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -251658240, 2.0, 2.0, 1, 1, 0, null));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets Mobile\\interplan\\carre_simple.png?_2NP", 1, 0, 1, 1);
			super.setParamAnimationChamp(41, 32, 300);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		/**
		 * If a creation is pending (caption "Enregistrer"), runs BTN_Creer's handler first so the
		 * comment is saved and sent. ferme then runs unconditionally, even when the save step
		 * returned early after a failed upload.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try {
			    if (mWD_BTN_Creer.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR).opEgal("Enregistrer", 0)) {
			        fr.pcsoft.wdjava.api.WDAPIVM_Commun.executeTraitement(mWD_BTN_Creer, 18);
			    }
			    fr.pcsoft.wdjava.api.WDAPIFenetre_Commun.ferme();
			} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale|fr.pcsoft.wdjava.core.erreur.WDException e) {
			   e.catch_GEN();
			 	}

		}
	}
	/**
	 * Header label at the top left. init replaces both its text and its width.
	 */
	class GWDLIB_chantier extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{
		public GWDLIB_chantier()
		{
			super();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Interventions.this.getWDFenetreThis());
			super.setQuid(2689891228150781079l);
			super.setChecksum("665994177");
			super.setNom("LIB_chantier");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Chantier :");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 4);
			// The design width of 317 is overwritten in init by sysXRes minus the close button's
			// width and 10.
			super.setTailleInitiale(317, 58);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3355443, 10092441, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f), 3, 0, 3355443, 0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, 10092441, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Repeating zone that lists the comments, one row per sg_intervention record. Each row has
	 * three columns: the date, the text and the record id. Rows are reached through
	 * get(index).get(name), where the name must match one registered in initialiserSousObjets. The
	 * three public members are the column field objects themselves, and code elsewhere also sets
	 * their properties directly.
	 */
	class GWDZR_comment extends fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee
	{
		/**
		 * Column field for the row date. entreeChamp and BTN_Creer read and write it through this
		 * member as well as through indexed rows.
		 */
		public GWDSAI_date mWD_SAI_date = new GWDSAI_date();
	
		public GWDSAI_texte mWD_SAI_texte = new GWDSAI_texte();
	
		/**
		 * Column holding each row's id_auto. The delete handler reads it back to identify the
		 * record to the server.
		 */
		public GWDLIB_id mWD_LIB_id = new GWDLIB_id();
	
		
		public GWDZR_comment()
		{
			super();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Interventions.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 360, 172);
			super.setQuid(2690449840180705700l);
			super.setChecksum("659608820");
			super.setNom("ZR_comment");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("Zone répétée");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 118);
			super.setTailleInitiale(360, 507);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
			super.setNumTab(4);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 0, 1, 360, 172);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(true, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(3355443, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f), -1, 0, 3355443);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(true, 15132390);
			super.setStyleSeparateurHorizontaux(1, 15132390);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(-1, -1, 16777215, 13941760, 16777215);
			super.setCadreFondLigne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("", new int[]{1,4,1,2,2,2,1,4,1}, new int[]{4,4,4,4}, -1, 5, 0, null));
			super.setImagePlusMoins("D:\\Mes Projets Mobile\\interplan\\Gabarits\\WM\\200 ActivAndroid 5\\ActivAndroid 5_Break_Pict@dpi1x.png?E2_4O");
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();
			// The sub-fields are created and registered after the zone's own properties and before
			// terminerInitialisation.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		/**
		 * Each column is initialised and then registered under a name. These names ("SAI_date",
		 * "SAI_texte", "LIB_id") are the exact strings used by every get(...) call in this window,
		 * so renaming one means changing all of its lookups.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_SAI_date.initialiserObjet();
			super.ajouterChamp("SAI_date", mWD_SAI_date);
			mWD_SAI_texte.initialiserObjet();
			super.ajouterChamp("SAI_texte", mWD_SAI_texte);
			mWD_LIB_id.initialiserObjet();
			super.ajouterChamp("LIB_id", mWD_LIB_id);
			creerAttributAuto();
		}
		public void activerEcoute()
		{
		}
		/**
		 * Single-line date field of each row, with the caption "Intervention :". init sets it to
		 * state 1 for loaded records, and the create step fills it with today's date.
		 */
		class GWDSAI_date extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Interventions.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 213, 29);
				super.setRectCompPrincipal(213, 2, 139, 29);
				super.setQuid(2690449917491641918l);
				super.setChecksum("661120960");
				super.setNom("SAI_date");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Intervention :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(0, 4);
				super.setTailleInitiale(352, 33);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("6"));
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(1);
				super.setModeAscenseur(2, 2);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setParamBtnActionClavier(0, "");
				super.setMiseABlancSiZero(true);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0, 0, false);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setOpacite(100);
				super.setStyleLibelle(16744448, creerPolice_GEN("Roboto", -11f, 2, 0, 1f, 0f), -2, 0, 3355443);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, 8438015, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
				super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("D:\\Mes Projets Mobile\\interplan\\Gabarits\\WM\\200 ActivAndroid 5\\ActivAndroid 5_Edt.png?E5_3NP_8_8_8_8", new int[]{1,4,1,4,2,4,1,4,1}, new int[]{8,8,8,8}, -1, 5, 1, null), 0, 0, 0, 0);
				super.setStyleSaisie(16711680, creerPolice_GEN("Roboto", -11f, 2, 1, 1f, 0f));
				super.setStyleTexteIndication(7500402, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f), 0);
				super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 13941760, 2.0, 2.0, 1, 1, 0, null), 3355443, -16777215, "", 1);
				super.setParamSaisieObligatoire(false, true);
				super.setParamErreurSaisieInvalide("", true, false, false);
				super.setParamErreurSaisieObligatoire("", true, false, false);
				super.setParamIndicationSaisieObligatoire(true, false, false);
				super.setVisualisationMarkdown(false);
				super.setStyleChampErreurSaisieInvalide(null, null, 255, 255);
				super.setStyleLibelleErreurSaisieInvalide(3355443, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f));
				super.setStylePictoErreurSaisieInvalide(21, 141);
				super.setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
				super.setStyleLibelleErreurSaisieObligatoire(3355443, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f));
				super.setStylePictoErreurSaisieObligatoire(21, 141);
				super.setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
				super.setStyleLibelleIndicationSaisieObligatoire(3355443, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f));
				super.setStylePictoIndicationSaisieObligatoire(21, 141);
				super.setParamAnimationChamp(42, 1, 200);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		}
		/**
		 * Multi-line comment field of each row. It listens to focus changes, which drive whether
		 * it can be edited and the on-screen keyboard, and to the context menu, which is used to
		 * delete a comment.
		 */
		class GWDSAI_texte extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Interventions.this.getWDFenetreThis());
				super.setRectCompPrincipal(0, 2, 360, 133);
				super.setQuid(2690450385644037947l);
				super.setChecksum("662089692");
				super.setNom("SAI_texte");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(0, 33);
				super.setTailleInitiale(360, 137);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(2);
				super.setModeAscenseur(2, 1);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(true);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setParamBtnActionClavier(11, "Saisir");
				super.setMiseABlancSiZero(true);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0, 0, false);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setOpacite(100);
				super.setStyleLibelle(16777215, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f), -2, 0, 3355443);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
				super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, 16777113, 2.0, 2.0, 0, 1, 0, null), 2, 0, 0, 0);
				super.setStyleSaisie(3355443, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f));
				super.setStyleTexteIndication(7500402, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f), 0);
				super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, 13941760, 2.0, 2.0, 1, 1, 0, null), 3355443, -16777215, "", 1);
				super.setParamSaisieObligatoire(true, true);
				super.setParamErreurSaisieInvalide("", true, false, false);
				super.setParamErreurSaisieObligatoire("", true, false, false);
				super.setParamIndicationSaisieObligatoire(true, false, false);
				super.setVisualisationMarkdown(false);
				super.setStyleChampErreurSaisieInvalide(null, null, 255, 255);
				super.setStyleLibelleErreurSaisieInvalide(16777215, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f));
				super.setStylePictoErreurSaisieInvalide(21, 141);
				super.setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
				super.setStyleLibelleErreurSaisieObligatoire(16777215, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f));
				super.setStylePictoErreurSaisieObligatoire(21, 141);
				super.setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
				super.setStyleLibelleIndicationSaisieObligatoire(16777215, creerPolice_GEN("Roboto", -9f, 2, 0, 1f, 0f));
				super.setStylePictoIndicationSaisieObligatoire(21, 141);
				super.setParamAnimationChamp(42, 1, 200);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void activerEcoute()
			{
				// These two listeners are what cause entreeChamp/sortieChamp and
				// trtAffichageMenuContextuel to be called.
				super.activerEcouteurFocus();
				super.activerEcouteurAffichageMenuContextuel();
			}
			/**
			 * The state is recomputed on every focus entry by comparing the date field with
			 * dateDuJour. This can reopen a row that init loaded in state 1 when the comparison
			 * finds the dates equal, and can close it otherwise. It then shows the soft keyboard,
			 * which sortieChamp hides again.
			 */
			public void entreeChamp()
			{
				super.entreeChamp();
				try {
				    // Only today's comment stays editable
				    if (mWD_SAI_date.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR).opEgal(fr.pcsoft.wdjava.api.WDAPIDate_Commun.dateDuJour(), 0)) {
				        this.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ETAT, 0);
				    } else {
				        this.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ETAT, 1);
				    }
				    fr.pcsoft.wdjava.api.WDAPIDivers.clavierVisible(true);
				} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale|fr.pcsoft.wdjava.core.erreur.WDException e) {
				   e.catch_GEN();
				 	}

			}
			/**
			 * Hides the soft keyboard that entreeChamp showed, so the two calls keep the keyboard
			 * in step with focus.
			 */
			public void sortieChamp()
			{
				super.sortieChamp();
				try {
				    fr.pcsoft.wdjava.api.WDAPIDivers.clavierVisible(false);
				} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale|fr.pcsoft.wdjava.core.erreur.WDException e) {
				   e.catch_GEN();
				 	}

			}
			/**
			 * Long-press deletion of a comment. After the user confirms, it reads the selected
			 * row's LIB_id into vWD_tmp_intervention and builds a server link from the worker,
			 * company and worksite ids plus that id. Only when the HTTP request reports success
			 * does it remove the row from the zone. Nothing here deletes from sg_intervention, and
			 * the stored response is not examined.
			 */
			public fr.pcsoft.wdjava.core.WDObjet trtAffichageMenuContextuel()
			{
				super.trtAffichageMenuContextuel();
				try {
				    // The yes/no answer is compared with 1, and only that value goes on to the
				    // deletion.
				    if(fr.pcsoft.wdjava.api.WDAPIDialogue.ouiNon("Supprimer ce commentaire ?").opEgal(1, 0)) {
				        fr.pcsoft.wdjava.core.types.WDEntier4 vLI_indiceZone = new fr.pcsoft.wdjava.core.types.WDEntier4();
				        // The row index comes from the zone's own value, the same way the save
				        // step finds its row.
				        vLI_indiceZone.setValeur(mWD_ZR_comment);
				        GWDPinterplan.getInstance().vWD_tmp_intervention.setValeur(mWD_ZR_comment.get(vLI_indiceZone).get("LIB_id").getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR));
				        GWDPinterplan.getInstance().vWD_active_lien.setValeur((new WDChaineU("http://www.sitework.example/sg/gere_intervention.php?action=s&fichier=test.txt&ik_intervenant=")).opPlus(GWDPinterplan.getInstance().vWD_intervenant_en_cours_id).opPlus("&societe=").opPlus(GWDPinterplan.getInstance().vWD_societe_en_cours_id).opPlus("&ik_chantier=").opPlus(GWDPinterplan.getInstance().vWD_chantier_en_cours).opPlus("&idauto=").opPlus(GWDPinterplan.getInstance().vWD_tmp_intervention));
				        GWDPinterplan.getInstance().vWD_reslancement.setValeur(fr.pcsoft.wdjava.api.WDAPIHttp.HTTPRequete(GWDPinterplan.getInstance().vWD_active_lien.getString()));
				        if (GWDPinterplan.getInstance().vWD_reslancement.opEgal(true, 0)) {
				            // Both response fields are cleared before use, so if HTTPDonneResultat
				            // fails they hold empty strings rather than an earlier response.
				            GWDPinterplan.getInstance().vWD_ResCode.setValeur("");
				            GWDPinterplan.getInstance().vWD_ResCode2.setValeur("");
				            GWDPinterplan.getInstance().vWD_ResCode.setValeur(fr.pcsoft.wdjava.api.WDAPIHttp.HTTPDonneResultat());
				            GWDPinterplan.getInstance().vWD_ResCode2.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.ansiVersUnicode(GWDPinterplan.getInstance().vWD_ResCode));
				            fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeSupprime(mWD_ZR_comment);
				        }
				    }
				} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale|fr.pcsoft.wdjava.core.erreur.WDException e) {
				    e.catch_GEN();
				    // On a runtime error, hands back the value attached to the exception instead
				    // of the normal void result.
				    return e.getValeurRetour();
				}
				// Normal result: a void value labelled with the handler's procedure name.
				return new fr.pcsoft.wdjava.core.types.WDVoid("fWD_appui_long_Affichage_menu_contextuel_de_SAI_texte_ZR_comment");
			}
		}
		/**
		 * Small right-aligned label in each row holding the record's id_auto. The create step
		 * fills it from vWD_tmp_intervention, and init fills it from the file.
		 */
		class GWDLIB_id extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Interventions.this.getWDFenetreThis());
				super.setQuid(2710488800444604407l);
				super.setChecksum("734690435");
				super.setNom("LIB_id");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("id_intervention");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(239, 45);
				super.setTailleInitiale(120, 22);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3355443, -1, creerPolice_GEN("Roboto", -5f, 2, 0, 1f, 0f), 3, 0, 3355443, 0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 200);
				super.setMiseABlancSiZero(true);
				super.setOpacite(100);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		}
	}
	/**
	 * Instantiates the five controls. This has to run before initialiserObjet and init, because
	 * both call methods on these fields straight away. The creation order matches the order in
	 * which initialiserObjet registers them.
	 */
	protected void creerChamps()
	{
		mWD_LIB_chantier = new GWDLIB_chantier();
		mWD_ZR_comment = new GWDZR_comment();
		mWD_BTN_Creer = new GWDBTN_Creer();
		mWD_BTN_annul = new GWDBTN_annul();
		mWD_BTN_close = new GWDBTN_close();
	}

	/**
	 * Fills the window each time it opens. It resets the pending flag, loads the data, places the
	 * header and buttons relative to sysXRes, and then adds one read-only row per sg_intervention
	 * record in datedit order.
	 */
	public void init()
	{
		super.init();
		WDNumerique indice = new WDNumerique(32, 6);
		try {
		    // Clears any leftover true value from an earlier opening, so BTN_annul does not delete
		    // a record that this window never created.
		    GWDPinterplan.getInstance().vWD_jecree.setValeur(false);
		    // Called before the read loop below, so the loop shows sg_intervention as it is once
		    // this procedure returns.
		    GWDCPProceduresGlobales.fWD_charge_interventions();
		    mWD_LIB_chantier.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR, (new WDChaineU("Chantier :")).opPlus(GWDPinterplan.getInstance().vWD_chantier_en_cours));
		    // Width is the screen width minus the close button's width and 10. For example, with
		    // sysXRes 360 and the 34-wide close button, the label is 360 − 44 = 316 wide.
		    mWD_LIB_chantier.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LARGEUR, (fr.pcsoft.wdjava.api.WDAPISys.sysXRes()).opMoins(mWD_BTN_close.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LARGEUR).opPlus(10)));
		    mWD_LIB_chantier.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_X, 0);
		    // Right-aligns the close button. With sysXRes 360 and width 34, X becomes 326.
		    mWD_BTN_close.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_X, (fr.pcsoft.wdjava.api.WDAPISys.sysXRes()).opMoins(mWD_BTN_close.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LARGEUR)));
		    // Right-aligns the create button the same way. With sysXRes 360 and width 156, X
		    // becomes 204.
		    mWD_BTN_Creer.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_X, (fr.pcsoft.wdjava.api.WDAPISys.sysXRes()).opMoins(mWD_BTN_Creer.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LARGEUR)));
		    // "_aucun_" is the sentinel meaning "keep the design background". Any other value is
		    // used as the background image of both action buttons. BTN_close is not included.
		    if(GWDPinterplan.getInstance().vWD_gsFichier_bouton.opDiff("_aucun_")) {
		        mWD_BTN_annul.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGEFOND, GWDPinterplan.getInstance().vWD_gsFichier_bouton);
		        mWD_BTN_Creer.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGEFOND, GWDPinterplan.getInstance().vWD_gsFichier_bouton);
		    }
		    // hLitPremier by datedit positions on the oldest date, and hLitSuivant at the end of
		    // each pass moves forward in the same key order. If the file is empty, hEnDehors is
		    // true at once and the zone stays empty.
		    fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention"), fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("datedit"));
		    while (fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention")).opEgal(false, 0)) {
		        indice.setValeur(fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_comment));
		        // Loaded dates are shown as "JJ-MM-AAAA" strings, with dashes, whereas the create
		        // step writes "JJ/MM/AAAA" with slashes.
		        mWD_ZR_comment.get(indice).get("SAI_date").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR, fr.pcsoft.wdjava.api.WDAPIDate_Commun.dateVersChaine(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("datedit"),"JJ-MM-AAAA"));
		        // Loaded rows start in state 1 for both date and text. entreeChamp may change the
		        // text state later.
		        mWD_ZR_comment.get(indice).get("SAI_date").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ETAT, 1);
		        mWD_ZR_comment.get(indice).get("SAI_texte").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR, fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("texte"));
		        mWD_ZR_comment.get(indice).get("SAI_texte").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ETAT, 1);
		        // Stores the record id in the row so that the context-menu delete can send it to
		        // the server.
		        mWD_ZR_comment.get(indice).get("LIB_id").setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention").getRubriqueSansCasseNiAccent("id_auto"));
		        // Right-aligns the id label. For example, with sysXRes 360 and a label width of
		        // 120, X is 240.
		        mWD_ZR_comment.get(indice).get("LIB_id").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_X, (fr.pcsoft.wdjava.api.WDAPISys.sysXRes()).opMoins(mWD_ZR_comment.get(indice).get("LIB_id").getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LARGEUR)));
		        // The font size from vWD_var_policeecran is applied to the date field, the text
		        // field and the row itself.
		        mWD_ZR_comment.get(indice).get("SAI_date").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POLICETAILLE, GWDPinterplan.getInstance().vWD_var_policeecran);
		        mWD_ZR_comment.get(indice).get("SAI_texte").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POLICETAILLE, GWDPinterplan.getInstance().vWD_var_policeecran);
		        mWD_ZR_comment.get(indice).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POLICETAILLE, GWDPinterplan.getInstance().vWD_var_policeecran);
		        // Advancing must stay the last step of the loop body. Without it, hEnDehors never
		        // becomes true and the loop keeps adding rows for the same record.
		        fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("sg_intervention"), fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("datedit"));
		    }
		    // Set on the column field objects after all rows are added, so the width applies to
		    // the columns as a whole rather than row by row.
		    mWD_ZR_comment.mWD_SAI_texte.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LARGEUR, fr.pcsoft.wdjava.api.WDAPISys.sysXRes());
		    mWD_ZR_comment.mWD_SAI_date.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LARGEUR, fr.pcsoft.wdjava.api.WDAPISys.sysXRes());
		} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale|fr.pcsoft.wdjava.core.erreur.WDException e) {
		   e.catch_GEN();
		 	}

	}
	public void activerEcoute()
	{
	}
	/**
	 * This window declares no globals of its own, so only the two zero counts are passed on with
	 * the array.
	 */
	public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet[] tabGlobaleLocale)
	{
		super.declarerGlobale(tabGlobaleLocale, 0, 0);
	}
	/**
	 * getProjet and getEnsemble both return the same project singleton that holds the state shared
	 * between windows.
	 */
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet()
	{
		return GWDPinterplan.getInstance();
	}
	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble()
	{
		return GWDPinterplan.getInstance();
	}
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	public boolean isMaximisee()
	{
		return true;
	}
	public String getNomGabarit()
	{
		return "200 ACTIVANDROID 5#WM";
	}
	public int getModeContexteHF()
	{
		return 1;
	}
	public boolean isGabaritSombre()
	{
		return false;
	}
	public int getModeBarreSysteme()
	{
		return 1;
	}
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	public int getModeActionBar()
	{
		return 0;
	}
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	/**
	 * The window's own properties are applied first. Each control is then initialised and
	 * registered under its name in the same order creerChamps built them, and
	 * terminerInitialisation comes last, once all five are added.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2689890828715124446l);
		super.setChecksum("668904620");
		super.setNom("FEN_Interventions");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		// The design size of 360 wide is the reference that init's sysXRes-based positions replace
		// at run time.
		super.setTailleInitiale(360, 625);
		super.setTitre("Interventions");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(2);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 4, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		super.setCopieEcranAutorisee(true);
		activerEcoute();
		mWD_LIB_chantier.initialiserObjet();
		super.ajouter("LIB_chantier", mWD_LIB_chantier);
		mWD_ZR_comment.initialiserObjet();
		super.ajouter("ZR_comment", mWD_ZR_comment);
		mWD_BTN_Creer.initialiserObjet();
		super.ajouter("BTN_Creer", mWD_BTN_Creer);
		mWD_BTN_annul.initialiserObjet();
		super.ajouter("BTN_annul", mWD_BTN_annul);
		mWD_BTN_close.initialiserObjet();
		super.ajouter("BTN_close", mWD_BTN_close);
		super.terminerInitialisation();
	}
	/**
	 * Public control references, set in creerChamps. The inner control classes reach each other
	 * through these fields, for example BTN_annul reading BTN_Creer's caption.
	 */
	public GWDLIB_chantier mWD_LIB_chantier;
	public GWDZR_comment mWD_ZR_comment;
	public GWDBTN_Creer mWD_BTN_Creer;
	public GWDBTN_annul mWD_BTN_annul;
	public GWDBTN_close mWD_BTN_close;
	
}
