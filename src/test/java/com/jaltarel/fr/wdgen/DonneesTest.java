/*
 * Checks data handling through the app's own procedures: image extraction on first start, loading
 * settings from jaltarel.ini with and without the file, the FEN_param save and reload round trip,
 * and fWD_gere_table on a current and an outdated sg_chantier table. Before each test, demarre
 * builds the launcher and records the current directory in rep, where ecrisIni writes the INI.
 */
package com.jaltarel.fr.wdgen;

import static fr.pcsoft.wdjava.api.WDAPIHF.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import fr.pcsoft.wdjava.api.WDAPIDessin_Commun;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIFichier_Commun;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.champs.ChampView;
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

	private static String dernierDialogue() {
		// Empty string when no dialog has been shown, so a comparison still works without one.
		return ShadowAlertDialog.getLatestAlertDialog() == null ? "" : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Depth-first search: children are searched before the view itself, and the first Spinner
	 * found is returned, or null if there is none.
	 */
	private static Spinner combo(View v) {
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (combo(((ViewGroup) v).getChildAt(i)) != null) return combo(((ViewGroup) v).getChildAt(i));
		return v instanceof Spinner ? (Spinner) v : null;
	}

	/**
	 * Replaces jaltarel.ini in rep with the text as UTF-8; callers write CRLF line ends and
	 * [section] headers.
	 */
	private void ecrisIni(String texte) throws Exception { Files.write(new File(rep, "jaltarel.ini").toPath(), texte.getBytes(StandardCharsets.UTF_8)); }

	// ---- jobs ----

	@Test public void premierDemarrageExtraitLesImagesPuisLesLaisse() {
		// Expected after the first start: skin images in img, BLEU020080.png also in rep itself,
		// interplan.db in the data folder, and no jaltarel.db in img.
		File img = new File(rep, "img");
		assertTrue(new File(img, "90 Actual0048.png").length() > 0);
		assertTrue(new File(img, "CARRE_SIMPLE.PNG").isFile());
		assertFalse(new File(img, "jaltarel.db").exists());
		assertTrue(new File(rep, "BLEU020080.png").isFile());
		assertTrue(new File(WDAPIFichier.fRepDonnees().getString(), "interplan.db").isFile());
		// After carre.png is deleted, a second launch does not extract it again.
		assertTrue(new File(img, "carre.png").delete());
		Robolectric.buildActivity(GWDPinterplan.WDLanceur.class).setup();
		assertFalse(new File(img, "carre.png").exists());
	}

	@Test public void chargeParametresLitLeFichierIni() throws Exception {
		// Worked: red 10, green 20, blue 30 gives 10 + 20*256 + 30*65536 = 1971210 as the
		// background colour.
		ecrisIni("[couleur]\r\ncouleur rouge fond=10\r\ncouleur vert fond=20\r\ncouleur bleu fond=30\r\npolice taille ecran=7\r\n[Boutons]\r\nskin=x.png\r\n");
		GWDCPProceduresGlobales.fWD_charge_parametres();
		assertEquals(WDAPIDessin_Commun.rvb(10, 20, 30), GWDPinterplan.vWD_var_couleurfond.getInt());
		assertEquals(7, GWDPinterplan.vWD_var_policeecran.getInt());
		assertEquals("x.png", GWDPinterplan.vWD_gsFichier_bouton.getString());
	}

	/**
	 * With no INI written by this test, the defaults are screen font 5, line height 390 and an
	 * empty skin.
	 */
	@Test public void chargeParametresSansFichierDonneLesDefauts() {
		GWDCPProceduresGlobales.fWD_charge_parametres();
		assertEquals(5, GWDPinterplan.vWD_var_policeecran.getInt());
		assertEquals(390, GWDPinterplan.vWD_hauteur_ligne.getInt());
		assertEquals("", GWDPinterplan.vWD_gsFichier_bouton.getString());
	}

	@Test public void fenParamAfficheLesParametresEtEnregistreLeChangement() throws Exception {
		// Keys map to fields in the order of champs below: police taille, police taille
		// commentaire, police taille ecran, hauteur bandeau, hauteur ligne and police taille
		// champs.
		ecrisIni("[couleur]\r\npolice taille=12\r\npolice taille commentaire=8\r\npolice taille ecran=11\r\nhauteur bandeau=95\r\nhauteur ligne=410\r\npolice taille champs=7\r\n[Boutons]\r\nskin=VERRE BLUE0080.png\r\n");
		GWDCPProceduresGlobales.fWD_charge_parametres();
		View vue = Robolectric.buildActivity(GWDFFEN_param.WDActiviteFenetre.class).setup().get().getWindow().getDecorView();
		GWDFFEN_param p = GWDPinterplan.getInstance().getFenParam();
		WDObjet[] champs = {p.mWD_SAI_taillepolice, p.mWD_SAI_taillepolicecommentaire, p.mWD_SAI_taillepoliceecran, p.mWD_SAI_hauteurbandeau, p.mWD_SAI_hauteurligne, p.mWD_SAI_taillechamps};
		List<String> affiches = new ArrayList<>();
		// Reads the text shown by each field's widget.
		for (WDObjet champ : champs) affiches.add(((TextView) ((ChampView) champ).getCompConteneur()).getText().toString());
		assertEquals(List.of("12", "8", "11", "95", "410", "7"), affiches);
		// The combo's Spinner is found by searching the window's decor view.
		assertEquals("VERRE BLUE0080.png", combo(vue).getSelectedItem());
		((TextView) p.mWD_SAI_hauteurligne.getCompConteneur()).setText("430");
		// Line height was changed from 410 to 430 in the field just above, and the colour parts
		// are set to 1, 2, 3 before saving.
		GWDPinterplan.vWD_couleurrougefond.setValeur(1);
		GWDPinterplan.vWD_couleurvertfond.setValeur(2);
		GWDPinterplan.vWD_couleurbleufond.setValeur(3);
		GWDCPProceduresGlobales.fWD_enregistre_param();
		WDObjet[] globales = {GWDPinterplan.vWD_var_policetaille, GWDPinterplan.vWD_var_policetaillecommentaire, GWDPinterplan.vWD_var_policeecran, GWDPinterplan.vWD_hauteur_bandeau, GWDPinterplan.vWD_hauteur_ligne, GWDPinterplan.vWD_potaillechamps};
		// Zeroing the globals means the values checked below must come back from the saved INI.
		for (WDObjet g : globales) g.setValeur(0);
		GWDPinterplan.vWD_gsFichier_bouton.setValeur("");
		GWDCPProceduresGlobales.fWD_charge_parametres();
		List<Integer> relus = new ArrayList<>();
		for (WDObjet g : globales) relus.add(g.getInt());
		assertEquals(List.of(12, 8, 11, 95, 430, 7), relus);
		assertEquals("VERRE BLUE0080.png", GWDPinterplan.vWD_gsFichier_bouton.getString());
		// Worked: 1 + 2*256 + 3*65536 = 197121, rebuilt from the saved colour parts.
		assertEquals(WDAPIDessin_Commun.rvb(1, 2, 3), GWDPinterplan.vWD_var_couleurfond.getInt());
	}

	@Test public void gereTableLaisseUneBaseSaine() {
		// Adds one record with id_chantier 11 to the current table. gere_table must neither show
		// the recreate message nor lose the record.
		getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("id_chantier").setValeur(11);
		hAjoute(getFichierSansCasseNiAccent("sg_chantier"));
		GWDCPProceduresGlobales.fWD_gere_table();
		assertNotEquals("base supprimée et recréée..", dernierDialogue());
		assertEquals(1, hNbEnr(getFichierSansCasseNiAccent("sg_chantier")).getInt());
	}

	@Test public void gereTableMetAJourUneAncienneBase() {
		// Replaces sg_chantier with an older layout that lacks ik_conduc, holding one row.
		for (String sql : new String[] {"drop table sg_chantier", "create table sg_chantier (id_chantier INTEGER, nom_chantier TEXT)", "insert into sg_chantier values (5, 'Ancien')"})
			hExecuteRequeteSQL(new WDSourceDonnees(), new WDChaineU(sql));
		GWDCPProceduresGlobales.fWD_gere_table();
		AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
		// The outdated table triggers the recreate message, and jaltarel.db exists in the data
		// folder.
		assertEquals("base supprimée et recréée..", dernierDialogue());
		assertTrue(new File(WDAPIFichier.fRepDonnees().getString(), "jaltarel.db").isFile());
		// The recreated table is queried for ik_conduc and holds one record.
		hExecuteRequeteSQL(new WDSourceDonnees(), new WDEntier4(0), new WDChaineU("select ik_conduc from sg_chantier"));
		assertEquals(1, hNbEnr(getFichierSansCasseNiAccent("sg_chantier")).getInt());
		getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("id_chantier").setValeur(6);
		getFichierSansCasseNiAccent("sg_chantier").getRubriqueSansCasseNiAccent("ik_conduc").setValeur(3);
		assertTrue(hAjoute(getFichierSansCasseNiAccent("sg_chantier")).getBoolean());
		// A second run on the up-to-date base shows no new dialog: the latest one is still the
		// first.
		GWDCPProceduresGlobales.fWD_gere_table();
		assertSame(message, ShadowAlertDialog.getLatestAlertDialog());
	}
}
