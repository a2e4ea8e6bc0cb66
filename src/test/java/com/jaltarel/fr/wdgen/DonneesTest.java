package com.jaltarel.fr.wdgen;

import static fr.pcsoft.wdjava.api.WDAPIHF.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import fr.pcsoft.wdjava.api.WDAPIDessin_Commun;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIFichier_Commun;
import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.ini.IniFile;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Data files, files and INI settings, through the app's own procedures and calls. */
@RunWith(RobolectricTestRunner.class)
public class DonneesTest {
	private String rep;

	@Before public void demarre() {
		Robolectric.buildActivity(GWDPinterplan.WDLanceur.class).setup();
		rep = WDAPIFichier_Commun.fRepEnCours().getString();
	}

	private static WDFichierHF interventions() { return getFichierSansCasseNiAccent("sg_intervention"); }

	private static void ajoute(String id, String date, String texte) {
		WDFichierHF f = interventions();
		f.getRubriqueSansCasseNiAccent("id_auto").setValeur(id);
		f.getRubriqueSansCasseNiAccent("datedit").setValeur(date);
		f.getRubriqueSansCasseNiAccent("texte").setValeur(texte);
		assertTrue(hAjoute(f).getBoolean());
	}

	private static String dernierDialogue() {
		return ShadowAlertDialog.getLatestAlertDialog() == null ? "" : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static Spinner combo(View v) {
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (combo(((ViewGroup) v).getChildAt(i)) != null) return combo(((ViewGroup) v).getChildAt(i));
		return v instanceof Spinner ? (Spinner) v : null;
	}

	private void ecrisIni(String texte) throws Exception { Files.write(new File(rep, "jaltarel.ini").toPath(), texte.getBytes(StandardCharsets.UTF_8)); }

	// ---- jobs ----

	@Test public void premierDemarrageExtraitLesImagesPuisLesLaisse() {
		File img = new File(rep, "img");
		assertTrue(new File(img, "90 Actual0048.png").length() > 0);
		assertTrue(new File(img, "CARRE_SIMPLE.PNG").isFile());
		assertFalse(new File(img, "jaltarel.db").exists());
		assertTrue(new File(rep, "BLEU020080.png").isFile());
		assertTrue(new File(WDAPIFichier.fRepDonnees().getString(), "interplan.db").isFile());
		assertTrue(new File(img, "carre.png").delete());
		Robolectric.buildActivity(GWDPinterplan.WDLanceur.class).setup();
		assertFalse(new File(img, "carre.png").exists());
	}

	@Test public void chargeParametresLitLeFichierIni() throws Exception {
		ecrisIni("[couleur]\r\ncouleur rouge fond=10\r\ncouleur vert fond=20\r\ncouleur bleu fond=30\r\npolice taille ecran=7\r\n[Boutons]\r\nskin=x.png\r\n");
		GWDCPProceduresGlobales.fWD_charge_parametres();
		assertEquals(WDAPIDessin_Commun.rvb(10, 20, 30), GWDPinterplan.vWD_var_couleurfond.getInt());
		assertEquals(7, GWDPinterplan.vWD_var_policeecran.getInt());
		assertEquals("x.png", GWDPinterplan.vWD_gsFichier_bouton.getString());
	}

	@Test public void chargeParametresSansFichierDonneLesDefauts() {
		GWDCPProceduresGlobales.fWD_charge_parametres();
		assertEquals(5, GWDPinterplan.vWD_var_policeecran.getInt());
		assertEquals(390, GWDPinterplan.vWD_hauteur_ligne.getInt());
		assertEquals("", GWDPinterplan.vWD_gsFichier_bouton.getString());
	}

	@Test public void enregistreParamEcritCeQueChargeParametresRelit() {
		View vue = Robolectric.buildActivity(GWDFFEN_param.WDActiviteFenetre.class).setup().get().getWindow().getDecorView();
		GWDFFEN_param p = GWDPinterplan.getInstance().getFenParam();
		p.mWD_SAI_taillepoliceecran.setValeur(9);
		p.mWD_SAI_hauteurligne.setValeur(400);
		combo(vue).setSelection(4);
		GWDPinterplan.vWD_couleurrougefond.setValeur(1);
		GWDPinterplan.vWD_couleurvertfond.setValeur(2);
		GWDPinterplan.vWD_couleurbleufond.setValeur(3);
		GWDCPProceduresGlobales.fWD_enregistre_param();
		for (WDObjet g : new WDObjet[] {GWDPinterplan.vWD_couleurrougefond, GWDPinterplan.vWD_var_policeecran, GWDPinterplan.vWD_hauteur_ligne, GWDPinterplan.vWD_gsFichier_bouton}) g.setValeur(0);
		GWDCPProceduresGlobales.fWD_charge_parametres();
		assertEquals(WDAPIDessin_Commun.rvb(1, 2, 3), GWDPinterplan.vWD_var_couleurfond.getInt());
		assertEquals(9, GWDPinterplan.vWD_var_policeecran.getInt());
		assertEquals(400, GWDPinterplan.vWD_hauteur_ligne.getInt());
		assertEquals("BLEU020080.png", GWDPinterplan.vWD_gsFichier_bouton.getString());
	}

	@Test public void gereTableLaisseUneBaseSaine() {
		getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("id_chantier").setValeur(11);
		hAjoute(getFichierSansCasseNiAccent("sg_chantier"));
		GWDCPProceduresGlobales.fWD_gere_table();
		assertNotEquals("base supprimée et recréée..", dernierDialogue());
		assertEquals(1, hNbEnr(getFichierSansCasseNiAccent("sg_chantier")).getInt());
	}

	@Test public void gereTableRecreeUneBaseSansChantiers() {
		hExecuteRequeteSQL(new WDSourceDonnees(), new WDChaineU("drop table sg_chantier"));
		GWDCPProceduresGlobales.fWD_gere_table();
		assertEquals("base supprimée et recréée..", dernierDialogue());
		assertTrue(new File(WDAPIFichier.fRepDonnees().getString(), "jaltarel.db").isFile());
		assertEquals(0, hNbEnr(getFichierSansCasseNiAccent("sg_chantier")).getInt());
	}

	@Test public void hfParLesAppelsDuCode() {
		ajoute("", "20240307", "c");
		ajoute("", "20240305", "a");
		ajoute("9", "20240306", "b");
		assertEquals("9", interventions().getRubriqueSansCasseNiAccent("id_auto").getString());
		assertTrue(hLitRecherche(interventions(), getRubriqueSansCasseNiAccent("id_auto"), new WDChaineU("1")).getBoolean());
		assertEquals("c", interventions().getRubriqueSansCasseNiAccent("texte").getString());
		List<String> ordre = new ArrayList<>();
		for (hLitPremier(interventions(), getRubriqueSansCasseNiAccent("datedit")); !hEnDehors(interventions()).getBoolean(); hLitSuivant(interventions(), getRubriqueSansCasseNiAccent("datedit")))
			ordre.add(interventions().getRubriqueSansCasseNiAccent("texte").getString());
		assertEquals(List.of("a", "b", "c"), ordre);
		hLitRecherche(interventions(), getRubriqueSansCasseNiAccent("id_auto"), new WDEntier4(9), 524288L);
		interventions().getRubriqueSansCasseNiAccent("texte").setValeur("b2");
		assertTrue(hModifie(interventions()).getBoolean());
		hLitRecherche(interventions(), getRubriqueSansCasseNiAccent("texte"), new WDChaineU("b2"));
		assertEquals(9, interventions().getRubriqueSansCasseNiAccent("id_auto").getInt());
		hSupprime(interventions(), 0L);
		assertEquals(2, hNbEnr(interventions()).getInt());
		hSupprimeTout(interventions());
		assertEquals(0, hNbEnr(interventions()).getInt());
		ajoute("", "20240301", "d");
		hExecuteRequeteSQL(new WDSourceDonnees(), new WDChaineU("delete from sg_intervention"));
		assertEquals(0, hNbEnr(interventions()).getInt());
		assertThrows(WDException.class, () -> interventions().getRubriqueSansCasseNiAccent("inconnue"));
	}

	// ---- HF rules ----

	@Test public void echecsHfRendentFauxEtGardentLeMessage() {
		assertFalse(hModifie(interventions()).getBoolean());
		assertTrue(WDAPIVM_Commun.erreurInfo(19).getString().length() > 0);
		ajoute("4", "20240301", "x");
		interventions().getRubriqueSansCasseNiAccent("id_auto").setValeur(4);
		assertTrue(hAjoute(interventions()).getBoolean());
		assertEquals(5, interventions().getRubriqueSansCasseNiAccent("id_auto").getInt());
		assertThrows(WDException.class, () -> hExecuteRequeteSQL(new WDSourceDonnees(), new WDEntier4(0), new WDChaineU("select x from absente")));
		assertTrue(WDAPIVM_Commun.erreurInfo(19).getString().contains("absente"));
		assertThrows(WDException.class, () -> getFichierSansCasseNiAccent("sg_inconnu"));
		assertThrows(WDException.class, () -> hLitPremier(interventions(), getRubriqueSansCasseNiAccent("id_chantier")));
	}

	@Test public void rubriquesDateEtValeursLiees() {
		ajoute("", "05/03/2024", "l'eau \"froide\"");
		WDObjet date = interventions().getRubriqueSansCasseNiAccent("datedit");
		assertEquals("20240305", date.getString());
		assertEquals(2024, date.getProp(EWDPropriete.PROP_ANNEE).getInt());
		assertEquals(3, date.getProp(EWDPropriete.PROP_MOIS).getInt());
		assertEquals(5, date.getProp(EWDPropriete.PROP_JOUR).getInt());
		interventions().getRubriqueSansCasseNiAccent("texte").setValeur("");
		assertTrue(hLitRecherche(interventions(), getRubriqueSansCasseNiAccent("TEXTE"), new WDChaineU("l'eau \"froide\"")).getBoolean());
		assertFalse(hLitRecherche(interventions(), getRubriqueSansCasseNiAccent("texte"), new WDChaineU("' or '1'='1")).getBoolean());
		assertTrue(hEnDehors(interventions()).getBoolean());
	}

	// ---- file rules ----

	@Test public void fichiersRelatifsListeEtTexteAnsi() throws Exception {
		assertFalse(WDAPIFichier_Commun.fRepertoireExiste("d").getBoolean());
		WDAPIFichier_Commun.fRepCree("d/e");
		assertTrue(new File(rep, "d/e").isDirectory());
		WDAPIFichier_Commun.fSauveTexte("d/b.txt", new WDChaineU("été"));
		WDAPIFichier_Commun.fSauveTexte("d/a.txt", new WDChaineU(""));
		WDAPIFichier_Commun.fSauveTexte("d/c.xml", new WDChaineU(""));
		assertArrayEquals(new byte[] {(byte) 0xE9, 't', (byte) 0xE9}, Files.readAllBytes(new File(rep, "d/b.txt").toPath()));
		assertEquals(rep + "/d/a.txt\r\n" + rep + "/d/b.txt", WDAPIFichier_Commun.fListeFichier(rep + "/d/*.TXT", new WDEntier4(16)).getString());
		assertTrue(WDAPIFichier_Commun.fSupprime("d/a.txt").getBoolean());
		assertFalse(WDAPIFichier_Commun.fSupprime("d/a.txt").getBoolean());
	}

	@Test public void extraitRessourceParNomOuMotif() {
		assertTrue(WDAPIFichier.fExtraitRessource("jaltarel.db", rep + "/copie.db").getBoolean());
		assertTrue(new File(rep, "copie.db").isFile());
		WDAPIFichier_Commun.fRepCree("x");
		assertTrue(WDAPIFichier.fExtraitRessource("90 *.png", rep + "/x").getBoolean());
		assertEquals(List.of("90 Actual0048.png", "90 Aero0048.png"), List.of(new File(rep, "x").list()).stream().sorted().toList());
		assertFalse(WDAPIFichier.fExtraitRessource("*.gif", rep + "/x").getBoolean());
	}

	// ---- INI rules ----

	@Test public void iniEcritLitEtSupprime() throws Exception {
		ecrisIni("[A]\r\nk=1\r\n\r\n[B]\r\nz=2\r\n");
		assertTrue(IniFile.writeValue("a", new WDChaineU("n"), new WDChaineU("3"), "jaltarel.ini"));
		assertTrue(IniFile.writeValue("a", new WDChaineU("K"), new WDChaineU("4"), "jaltarel.ini"));
		assertEquals("4", IniFile.readValue("A", "k", null, "jaltarel.ini"));
		assertEquals("3", IniFile.readValue("A", "n", null, "jaltarel.ini"));
		assertTrue(IniFile.writeValue("A", new WDChaineU("k"), WDObjet.NULL, "jaltarel.ini"));
		assertFalse(IniFile.writeValue("A", new WDChaineU("k"), WDObjet.NULL, "jaltarel.ini"));
		assertEquals("def", IniFile.readValue("A", "k", "def", "jaltarel.ini"));
		assertTrue(IniFile.writeValue("A", WDObjet.NULL, WDObjet.NULL, "jaltarel.ini"));
		assertFalse(IniFile.writeValue("A", WDObjet.NULL, WDObjet.NULL, "jaltarel.ini"));
		assertNull(IniFile.readValue("A", "n", null, "jaltarel.ini"));
		assertEquals("2", IniFile.readValue("B", "z", null, rep + "/jaltarel.ini"));
	}
}
