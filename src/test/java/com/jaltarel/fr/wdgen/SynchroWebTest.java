/*
 * Tests the procedures that load server data into local HF files, and the ones that send files and
 * messages back. Setup writes one XML file per record kind on the server root: the records belong
 * to société 7, except a chantier and a client of société 8. It then launches the app and selects
 * société 7. Local files are read back in key order with valeurs and compared with the seeds. Two
 * procedure classes run: the one in com.jaltarel.fr.wdgen and a same-named one in
 * com.jaltarel.wdgen.
 */
package com.jaltarel.fr.wdgen;

import static com.jaltarel.fr.wdgen.GWDCPProceduresGlobales.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import fr.pcsoft.wdjava.api.WDAPIFichier_Commun;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import server.ServeurWeb;

/** The synchronisation procedures against the web service stand-in, seeded with two records of each kind for société 7. */
@RunWith(RobolectricTestRunner.class)
public class SynchroWebTest {
	/**
	 * 113 characters long, placed in a chantier memo and a texto commentaire to check that long
	 * texts come back whole.
	 */
	static final String LONG = "Acces par la cour arriere, code du portail 4521, cle chez le gardien, ne pas stationner devant la grille le matin";
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private ServeurWeb serveur;

	@Before public void demarre() throws Exception {
		serveur = new ServeurWeb(tmp.getRoot()).demarre();
		// Chantier 19 and, below, client 39 belong to société 8, so loads for société 7 must leave
		// them out.
		seme("chantier", "<chantier><id_chantier>11</id_chantier><nom_chantier>Ecole</nom_chantier><ville>Lyon</ville><memo>" + LONG + "</memo><ik_societe>7</ik_societe><ik_client>31</ik_client><ik_conduc>0</ik_conduc></chantier>",
			"<chantier><id_chantier>12</id_chantier><nom_chantier>Gare</nom_chantier><ville>Vienne</ville><memo>Badge</memo><ik_societe>7</ik_societe><ik_client>32</ik_client><ik_conduc>0</ik_conduc></chantier>",
			"<chantier><id_chantier>19</id_chantier><nom_chantier>Autre</nom_chantier><ik_societe>8</ik_societe></chantier>");
		seme("client", "<client><id_client>31</id_client><ik_societe>7</ik_societe><cli_nom>Mairie</cli_nom><cli_ville>Lyon</cli_ville></client>",
			"<client><id_client>32</id_client><ik_societe>7</ik_societe><cli_nom>Hélène</cli_nom><cli_ville>Vienne</cli_ville></client>",
			"<client><id_client>39</id_client><ik_societe>8</ik_societe><cli_nom>Œuvre à 5 €</cli_nom></client>");
		seme("interv", "<interv><id_interv>3</id_interv><nom_interv>Paul</nom_interv><ik_societe>7</ik_societe></interv>",
			"<interv><id_interv>4</id_interv><nom_interv>Léa</nom_interv><ik_societe>7</ik_societe></interv>");
		seme("conduc", "<conduc><id_conduc>5</id_conduc><nom_conduc>Marc</nom_conduc><ik_societe>7</ik_societe></conduc>",
			"<conduc><id_conduc>6</id_conduc><nom_conduc>Zoé</nom_conduc><ik_societe>7</ik_societe></conduc>");
		seme("texto", "<texto><id_texte>1</id_texte><ik_societe>7</ik_societe><titre>Retard</titre><commentaire>En retard</commentaire></texto>",
			"<texto><id_texte>2</id_texte><ik_societe>7</ik_societe><titre>Fini</titre><commentaire>" + LONG + "</commentaire></texto>");
		// The first text carries chr(29), which a load must decode to an apostrophe.
		seme("intervention", "<intervention><id_auto>1</id_auto><ik_societe>7</ik_societe><ik_chantier>11</ik_chantier><ik_intervenant>3</ik_intervenant><datedit>2024-03-05</datedit><texte>Mur de lchr(29)entrée</texte></intervention>",
			"<intervention><id_auto>2</id_auto><ik_societe>7</ik_societe><ik_chantier>11</ik_chantier><ik_intervenant>4</ik_intervenant><datedit>2024-03-06</datedit><texte>Peinture</texte></intervention>",
			"<intervention><id_auto>3</id_auto><ik_societe>7</ik_societe><ik_chantier>12</ik_chantier><ik_intervenant>3</ik_intervenant><datedit>2024-03-07</datedit><texte>Toit</texte></intervention>");
		seme("rdv", "<rdv><id_rdv>21</id_rdv><ik_societe>7</ik_societe><ik_intervenant>3</ik_intervenant><ik_chantier>12</ik_chantier><datedebut>2024-03-05</datedebut><heure_debut>08:00</heure_debut><heure_fin>12:00</heure_fin><lieu>Vienne</lieu><sgrdvcommentaire>Apporter lchr(39)échelle</sgrdvcommentaire><type>R</type></rdv>",
			"<rdv><id_rdv>22</id_rdv><ik_societe>7</ik_societe><ik_chantier>11</ik_chantier><datedebut>2024-03-06</datedebut><sgrdvcommentaire>Réunion</sgrdvcommentaire><type>C</type></rdv>");
		// The socket record gives the loopback address as the server IP.
		seme("socket", "<socket><ik_societe>7</ik_societe><ip_serveur>" + InetAddress.getLoopbackAddress().getHostAddress() + "</ip_serveur></socket>");
		Robolectric.buildActivity(GWDPinterplan.WDLanceur.class).setup();
		// The current société is set after the launcher has run, and every load below filters on
		// it.
		GWDPinterplan.vWD_societe_en_cours_id.setValeur(7);
	}

	@After public void arrete() {
		serveur.arrete();
	}

	/**
	 * Writes the given records to <genre>.xml as UTF-8, joined by CRLF; with no records it writes
	 * an empty file, which chargeIpServeur relies on.
	 */
	private void seme(String genre, String... enregistrements) throws Exception {
		Files.writeString(new File(tmp.getRoot(), genre + ".xml").toPath(), String.join("\r\n", enregistrements), StandardCharsets.UTF_8);
	}

	/** The values of an item over the records of a local file, read in key order. */
	private static List<String> valeurs(String fichier, String cle, String rubrique) {
		List<String> r = new ArrayList<>();
		// Reads the first record by the key, then steps with hLitSuivant while hEnDehors is still
		// false, so the values come back in key order; an empty file gives an empty list.
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent(fichier), WDAPIHF.getRubriqueSansCasseNiAccent(cle));
		while (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent(fichier)).opEgal(false, 0)) {
			r.add(WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent(rubrique).getString());
			WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent(fichier), WDAPIHF.getRubriqueSansCasseNiAccent(cle));
		}
		return r;
	}

	/**
	 * Message of the most recent alert dialog, as recorded by the Robolectric shadow.
	 */
	private static String dialogue() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private String lit(String chemin) throws Exception {
		return Files.readString(new File(tmp.getRoot(), chemin).toPath(), StandardCharsets.UTF_8);
	}

	@Test public void chargeChantiersRecoitLesChantiersDeLaSociete() {
		// Only chantiers 11 and 12 of société 7 arrive, each with its client id.
		fWD_charge_chantiers();
		assertEquals(List.of("11", "12"), valeurs("sg_chantier", "id_chantier", "id_chantier"));
		assertEquals(List.of("Ecole", "Gare"), valeurs("sg_chantier", "id_chantier", "nom_chantier"));
		assertEquals(List.of("31", "32"), valeurs("sg_chantier", "id_chantier", "ik_client"));
	}

	@Test public void chargeChantierChargeCeChantierEtSonClient() {
		// A chantier id in vWD_tmp_chantier loads that one chantier and its client 32, and also
		// makes it the current chantier.
		GWDPinterplan.vWD_tmp_chantier.setValeur("12");
		fWD_charge_chantier();
		assertEquals(List.of("Gare"), valeurs("sg_chantier", "id_chantier", "nom_chantier"));
		assertTrue(valeurs("sg_chantier", "id_chantier", "memo").get(0).startsWith("Badge"));
		assertTrue(valeurs("sg_client", "id_client", "id_client").contains("32"));
		assertEquals(12, GWDPinterplan.vWD_chantier_en_cours.getInt());
	}

	@Test public void chargeClientsTousPuisUnSeul() {
		fWD_charge_clients();
		assertEquals(List.of("Mairie", "Hélène"), valeurs("sg_client", "id_client", "cli_nom"));
		// After sg_client is emptied, setting vWD_gik_client limits the next load to client 32,
		// and the procedure clears vWD_gik_client again afterwards.
		WDAPIHF.hSupprimeTout(WDAPIHF.getFichierSansCasseNiAccent("sg_client"));
		GWDPinterplan.vWD_gik_client.setValeur("32");
		fWD_charge_clients();
		assertEquals(List.of("32"), valeurs("sg_client", "id_client", "id_client"));
		assertEquals("", GWDPinterplan.vWD_gik_client.getString());
	}

	@Test public void chargeIntervenants() {
		fWD_charge_intervenants();
		assertEquals(List.of("Paul", "Léa"), valeurs("sg_intervenant", "id_interv", "nom_interv"));
	}

	@Test public void gereConduc() {
		fWD_gere_conduc();
		assertEquals(List.of("Marc", "Zoé"), valeurs("sg_conduc", "id_conduc", "nom_conduc"));
	}

	@Test public void chargeTextes() {
		fWD_charge_textes();
		assertEquals(List.of("Retard", "Fini"), valeurs("sg_textes", "id_texte", "titre"));
		assertEquals(List.of("En retard", LONG), valeurs("sg_textes", "id_texte", "texte"));
	}

	@Test public void chargeInterventionsDuChantierEnCours() {
		GWDPinterplan.vWD_chantier_en_cours.setValeur(11);
		GWDPinterplan.vWD_intervenant_en_cours_id.setValeur(3);
		// Only chantier 11's two interventions arrive, while id 3 (chantier 12) does not. Record 2
		// comes in even though its intervenant is 4 and the current one is 3. Dates are stored as
		// yyyyMMdd, and chr(29) is decoded to an apostrophe.
		fWD_charge_interventions();
		assertEquals(List.of("1", "2"), valeurs("sg_intervention", "id_auto", "id_auto"));
		assertEquals(List.of("20240305", "20240306"), valeurs("sg_intervention", "id_auto", "datedit"));
		assertEquals(List.of("Mur de l'entrée", "Peinture"), valeurs("sg_intervention", "id_auto", "texte"));
	}

	@Test public void chargeRdvAvecSonCommentaireEtSonChantier() {
		GWDPinterplan.vWD_date_en_cours.setValeur("2024-03-05");
		GWDPinterplan.vWD_rdv_en_cours.setValeur("21");
		// Loading rdv 21 decodes chr(39) in its comment into the commentaire item and loads that
		// rdv's chantier 12 alone into sg_chantier.
		fWD_charge_rdv();
		assertTrue(valeurs("sg_rdv", "id_rdv", "id_rdv").contains("21"));
		assertTrue(valeurs("sg_rdv", "id_rdv", "commentaire").contains("Apporter l'échelle"));
		assertEquals(List.of("12"), valeurs("sg_chantier", "id_chantier", "id_chantier"));
	}

	@Test public void chargeIpServeur() throws Exception {
		fWD_charge_ip_serveur();
		assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), GWDPinterplan.vWD_ip_serveur.getString());
		// With an empty socket file, the procedure falls back to the fixed address asserted next
		// instead of keeping the previous one.
		seme("socket");
		fWD_charge_ip_serveur();
		assertEquals("0.0.0.0", GWDPinterplan.vWD_ip_serveur.getString());
	}

	@Test public void envoiFichierDeposeLeFichierPuisSignaleLaConnexionImpossible() throws Exception {
		WDAPIFichier_Commun.fSauveTexte("x.xml", new WDChaineU("<a>b</a>"));
		// The procedure returns true and the uploaded file lands in public_html/sg with the same
		// content.
		assertTrue(fWD_envoi_fichier(new WDChaineU("x.xml")).getBoolean());
		assertEquals("<a>b</a>", lit("public_html/sg/x.xml"));
		serveur.arrete();
		fWD_envoi_fichier(new WDChaineU("x.xml"));
		// Once the server is stopped, a dialog reports the failed connection with "refused" in its
		// message; the message is also passed as the assertion text to make failures readable.
		assertTrue(dialogue(), dialogue().startsWith("Envoi fichier impossible de se connecter :") && dialogue().contains("refused"));
	}

	@Test public void ecritWebDeposeLeMessage() throws Exception {
		GWDPinterplan.vWD_intervenant_en_cours_id.setValeur(3);
		// The message is encoded like intervention texts (apostrophe to chr(29), accents
		// stripped), written to message.xml after the société and sender ids, and answered by an
		// erreur.txt holding "aknoledge".
		fWD_ecritweb(new WDChaineU("Le mur d'à côté est prêt"));
		assertTrue(lit("message.xml"), lit("message.xml").contains("<ik_societe>7</ik_societe><id_from>3</id_from><messagetexte>Le mur dchr(29)a cote est pret</messagetexte>"));
		assertTrue(lit("public_html/sg/erreur.txt").contains("aknoledge"));
	}

	@Test public void serveurArreteLesFichiersRestentInchanges() {
		GWDPinterplan.vWD_tmp_chantier.setValeur("12");
		String[][] fichiers = {{"sg_chantier", "id_chantier"}, {"sg_client", "id_client"}, {"sg_intervenant", "id_interv"}, {"sg_conduc", "id_conduc"}, {"sg_textes", "id_texte"}};
		List<List<String>> avant = new ArrayList<>();
		// The first pass loads with the server up, checks that each file is non-empty and keeps
		// the values; this makes the second comparison meaningful. The second pass stops the
		// server first and must find every local file unchanged.
		for (boolean arrete : new boolean[] {false, true}) {
			if (arrete) serveur.arrete();
			fWD_charge_chantiers();
			fWD_charge_chantier();
			fWD_charge_clients();
			fWD_charge_intervenants();
			fWD_gere_conduc();
			fWD_charge_textes();
			for (int i = 0; i < fichiers.length; i++) {
				List<String> v = valeurs(fichiers[i][0], fichiers[i][1], fichiers[i][1]);
				if (arrete) assertEquals(fichiers[i][0], avant.get(i), v);
				else { assertFalse(fichiers[i][0], v.isEmpty()); avant.add(v); }
			}
		}
	}

	@Test public void requeteEchoueeNeRelitPasLaReponsePrecedente() throws Exception {
		// Loaders from both procedure classes, paired by index with the local file that each one
		// fills.
		Runnable[] chargements = {GWDCPProceduresGlobales::fWD_charge_chantiers, GWDCPProceduresGlobales::fWD_charge_intervenants,
			com.jaltarel.wdgen.GWDCPProceduresGlobales::fWD_charge_chantiers, com.jaltarel.wdgen.GWDCPProceduresGlobales::fWD_charge_intervenants};
		String[] fichiers = {"sg_chantier", "sg_intervenant", "sg_chantier", "sg_intervenant"};
		for (int i = 0; i < chargements.length; i++) {
			// Each pair runs a load and empties the local file, then stops the server and loads
			// again. The file must stay empty, so a failed request is not filled from the earlier
			// response. The server is restarted for the next pair.
			chargements[i].run();
			WDAPIHF.hSupprimeTout(WDAPIHF.getFichierSansCasseNiAccent(fichiers[i]));
			serveur.arrete();
			chargements[i].run();
			assertEquals(i + " " + fichiers[i], 0, WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent(fichiers[i])).getInt());
			serveur.demarre();
		}
	}

	@Test public void copieAncienneChargeTousLesChantiersEtMetAJourLesIntervenants() throws Exception {
		GWDPinterplan.vWD_tmp_chantier.setValeur("");
		// With an empty vWD_tmp_chantier, this class loads every chantier of société 7, and memo
		// keeps the full 113-character text.
		com.jaltarel.wdgen.GWDCPProceduresGlobales.fWD_charge_chantier();
		assertEquals(List.of("11", "12"), valeurs("sg_chantier", "id_chantier", "id_chantier"));
		assertEquals(LONG, valeurs("sg_chantier", "id_chantier", "memo").get(0));
		com.jaltarel.wdgen.GWDCPProceduresGlobales.fWD_charge_intervenants();
		seme("interv", "<interv><id_interv>3</id_interv><nom_interv>Pierre</nom_interv><ik_societe>7</ik_societe></interv>");
		// Reloading after the reseed renames intervenant 3 to Pierre. Léa, id 4, stays in the
		// local file even though the server no longer lists her.
		com.jaltarel.wdgen.GWDCPProceduresGlobales.fWD_charge_intervenants();
		assertEquals(List.of("Pierre", "Léa"), valeurs("sg_intervenant", "id_interv", "nom_interv"));
	}
}
