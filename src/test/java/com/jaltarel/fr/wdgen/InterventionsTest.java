/*
 * Drives the interventions window under Robolectric through clicks, typing, focus changes and long
 * presses. Before each test, setup starts a ServeurWeb on a fresh temporary folder that holds a
 * seeded intervention.xml. It then sets the current société, intervenant and chantier globals and
 * builds the window's activity. Each test checks up to three places: the views, the local
 * sg_intervention file counted with hNbEnr, and the server-side files, meaning intervention.xml
 * and the uploads under public_html/sg.
 */
package com.jaltarel.fr.wdgen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltarel.fr.R;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import server.ServeurWeb;

/** Every flow of FEN_Interventions, as a person clicks, types and long-presses it; then the zone and field rules. */
@RunWith(RobolectricTestRunner.class)
public class InterventionsTest {
	/**
	 * A new folder for every test; it is the server's root, so every test starts from the same two
	 * seeded records.
	 */
	@Rule public TemporaryFolder dossier = new TemporaryFolder();
	private ServeurWeb serveur;
	private GWDFFEN_Interventions.WDActiviteFenetre activite;
	private GWDFFEN_Interventions fen;

	@Before public void ouvre() throws Exception {
		serveur = new ServeurWeb(dossier.getRoot()).demarre();
		// Both records share société 3 and intervenant 5 but differ in chantier (7 and 8), so with
		// chantier 7 selected only id_auto 1 should become row 1 of the zone; records are
		// CRLF-separated.
		Files.writeString(new File(dossier.getRoot(), "intervention.xml").toPath(),
			"<intervention><id_auto>1</id_auto><ik_societe>3</ik_societe><ik_chantier>7</ik_chantier><ik_intervenant>5</ik_intervenant><datedit>2024-03-05</datedit><texte>Mur fini</texte></intervention>\r\n"
			+ "<intervention><id_auto>2</id_auto><ik_societe>3</ik_societe><ik_chantier>8</ik_chantier><ik_intervenant>5</ik_intervenant><datedit>2024-03-06</datedit><texte>Autre</texte></intervention>\r\n");
		DemarrageTest.demarre();
		// The current société, intervenant and chantier are set before the activity is built, and
		// the window then shows chantier 7 and its single record.
		GWDPinterplan.vWD_societe_en_cours_id.setValeur(3);
		GWDPinterplan.vWD_intervenant_en_cours_id.setValeur(5);
		GWDPinterplan.vWD_chantier_en_cours.setValeur(7);
		activite = Robolectric.buildActivity(GWDFFEN_Interventions.WDActiviteFenetre.class).setup().get();
		// The window object is taken from the project instance after setup(), and all field
		// lookups below go through it.
		fen = GWDPinterplan.getInstance().getFenInterventions();
	}

	@After public void arrete() {
		// serveur stays null if setup failed before the server started, so the guard keeps
		// teardown from hiding that first error behind a NullPointerException.
		if (serveur != null) serveur.arrete();
	}

	/**
	 * Looks up one field of one row of the repeated zone ZR_comment, with the row given as a
	 * WDEntier4 and counted from 1; a row past the end throws WDException, as the opening test
	 * checks.
	 */
	private WDChamp.Cellule cellule(int ligne, String nom) {
		return (WDChamp.Cellule) fen.mWD_ZR_comment.get(new WDEntier4(ligne)).get(nom);
	}

	/**
	 * Reads the text shown by a field's container view, which must be a TextView; a Button also
	 * qualifies.
	 */
	private String texte(WDChamp c) {
		return ((TextView) c.getCompConteneur()).getText().toString();
	}

	/**
	 * Current server-side intervention.xml, read as UTF-8; tests compare it before and after an
	 * action to prove nothing was sent.
	 */
	private String serveur() throws Exception {
		return Files.readString(new File(dossier.getRoot(), "intervention.xml").toPath(), StandardCharsets.UTF_8);
	}

	/**
	 * Asks the Robolectric input method shadow whether the soft keyboard is shown.
	 */
	private boolean clavier() {
		return shadowOf((InputMethodManager) activite.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
	}

	/**
	 * Row 2 must not exist because record 2 belongs to chantier 8. The stored date, written as
	 * year-month-day, is displayed day first with dashes. The old text has no key listener, which
	 * makes it read-only. The zone's container sits two levels below the activity's content view.
	 */
	@Test public void ouvertureMontreLeChantierEtSesInterventions() {
		assertEquals("Chantier :7", texte(fen.mWD_LIB_chantier));
		assertThrows(WDException.class, () -> fen.mWD_ZR_comment.get(new WDEntier4(2)));
		assertEquals("05-03-2024", cellule(1, "SAI_date").getValeur().getString());
		assertEquals("Mur fini", ((EditText) cellule(1, "SAI_texte").vue).getText().toString());
		assertEquals("1", cellule(1, "LIB_id").getValeur().getString());
		assertNull(((EditText) cellule(1, "SAI_texte").vue).getKeyListener());
		assertEquals("Créer", texte(fen.mWD_BTN_Creer));
		assertEquals("Annuler", texte(fen.mWD_BTN_annul));
		assertTrue(fen.mWD_BTN_close.getCompConteneur() instanceof Button);
		assertSame(activite.findViewById(android.R.id.content), fen.mWD_ZR_comment.getCompConteneur().getParent().getParent());
	}

	/**
	 * The first click on Créer adds row 2 and fills it with today's date, formatted dd/MM/yyyy
	 * with slashes rather than the dashes of loaded rows. The local record already exists before
	 * any save: hNbEnr reports 2, and its id 2 is both kept in vWD_tmp_intervention and shown in
	 * LIB_id.
	 */
	@Test public void creerPrepareUneLigneDuJour() {
		fen.mWD_BTN_Creer.getCompConteneur().performClick();
		assertEquals("Enregistrer", texte(fen.mWD_BTN_Creer));
		assertEquals(View.VISIBLE, fen.mWD_BTN_annul.getCompConteneur().getVisibility());
		assertEquals(2, fen.mWD_ZR_comment.getValeur().getInt());
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), cellule(2, "SAI_date").getValeur().getString());
		EditText t = (EditText) cellule(2, "SAI_texte").vue;
		assertNotNull(t.getKeyListener());
		assertTrue(t.hasFocus());
		// The text field and its parent carry the same background colour, so the whole row being
		// edited is highlighted.
		assertEquals(0xFFFFFF00, ((ColorDrawable) t.getBackground()).getColor());
		assertEquals(0xFFFFFF00, ((ColorDrawable) ((View) t.getParent()).getBackground()).getColor());
		assertEquals("2", GWDPinterplan.vWD_tmp_intervention.getString());
		assertEquals(2, WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("sg_intervention")).getInt());
		assertEquals("2", cellule(2, "LIB_id").getValeur().getString());
		assertTrue(clavier());
	}

	/**
	 * The second click on the same button, now labelled Enregistrer, saves the new intervention.
	 */
	@Test public void enregistrerEnvoieLeCommentaireEtFerme() throws Exception {
		fen.mWD_BTN_Creer.getCompConteneur().performClick();
		((EditText) cellule(2, "SAI_texte").vue).setText("L'été à Noël");
		fen.mWD_BTN_Creer.getCompConteneur().performClick();
		// The sent text is encoded: the apostrophe becomes chr(29) and accents are stripped, so
		// "L'été à Noël" arrives as "Lchr(29)ete a Noel", after the chantier and intervenant ids
		// and today's date in yyyy-MM-dd form.
		assertTrue(serveur().contains("<ik_chantier>7</ik_chantier><ik_intervenant>5</ik_intervenant><datedit>" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "</datedit><texte>Lchr(29)ete a Noel</texte>"));
		File[] envois = new File(dossier.getRoot(), "public_html/sg").listFiles();
		// Exactly one file is uploaded to public_html/sg, and it ends by closing the last
		// intervention and the interventions list with CRLF line ends.
		assertEquals(1, envois.length);
		assertTrue(Files.readString(envois[0].toPath()).endsWith("</texte>\r\n</intervention>\r\n</interventions>"));
		// Saving does not add a second local record; the count stays at the 2 reached by Créer.
		assertEquals(2, WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("sg_intervention")).getInt());
		assertEquals("Intervention commentaire enregistré..", ShadowToast.getTextOfLatestToast());
		assertTrue(activite.isFinishing());
	}

	/**
	 * Annuler deletes the draft record locally, bringing the count back to 1, restores the Créer
	 * label, sends nothing to the server and uploads nothing; the activity still finishes.
	 */
	@Test public void annulerSupprimeLaFicheEtPasseParFermer() throws Exception {
		String avant = serveur();
		fen.mWD_BTN_Creer.getCompConteneur().performClick();
		((EditText) cellule(2, "SAI_texte").vue).setText("Brouillon");
		fen.mWD_BTN_annul.getCompConteneur().performClick();
		assertEquals("Créer", texte(fen.mWD_BTN_Creer));
		assertEquals(1, WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("sg_intervention")).getInt());
		assertEquals(avant, serveur());
		assertEquals(0, new File(dossier.getRoot(), "public_html/sg").list().length);
		assertTrue(activite.isFinishing());
	}

	/**
	 * Closing while a creation is pending saves it first: the server file then holds a record with
	 * id_auto 3, and the local count stays 2.
	 */
	@Test public void fermerEnCreationEnregistreDAbord() throws Exception {
		fen.mWD_BTN_Creer.getCompConteneur().performClick();
		fen.mWD_BTN_close.getCompConteneur().performClick();
		assertTrue(serveur().contains("<id_auto>3</id_auto>"));
		assertEquals(2, WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("sg_intervention")).getInt());
		assertTrue(activite.isFinishing());
	}

	/**
	 * With no pending creation, the close button only finishes the activity and leaves the server
	 * file untouched.
	 */
	@Test public void fermerSinonFermeSeulement() throws Exception {
		String avant = serveur();
		fen.mWD_BTN_close.getCompConteneur().performClick();
		assertEquals(avant, serveur());
		assertTrue(activite.isFinishing());
	}

	@Test public void entrerDansUnTexteAncienLeLaisseEnLectureSeule() {
		EditText t = (EditText) cellule(1, "SAI_texte").vue;
		t.requestFocus();
		// Focusing an existing text sets its PROP_ETAT to 1 but gives it no key listener. The
		// keyboard still opens, and moving focus to the Créer button hides it again.
		assertEquals(1, cellule(1, "SAI_texte").getProp(EWDPropriete.PROP_ETAT).getInt());
		assertNull(t.getKeyListener());
		assertTrue(clavier());
		fen.mWD_BTN_Creer.getCompConteneur().requestFocus();
		assertFalse(clavier());
	}

	@Test public void appuiLongOuiSupprimeLIntervention() throws Exception {
		// Answers yes in advance to the next yes/no dialog, so the long press proceeds to the
		// deletion without user input.
		WDAPIDialogue.setReponseOuiNon(1);
		cellule(1, "SAI_texte").vue.performLongClick();
		assertEquals("Supprimer ce commentaire ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// After a yes, record 1 is gone from the server file, the zone holds 0 rows, and row 1 can
		// no longer be looked up.
		assertFalse(serveur().contains("<id_auto>1</id_auto>"));
		assertEquals(0, fen.mWD_ZR_comment.getValeur().getInt());
		assertThrows(WDException.class, () -> cellule(1, "SAI_texte"));
	}

	/**
	 * Without setReponseOuiNon(1), the long press leaves both the server file and the row's text
	 * as they were.
	 */
	@Test public void appuiLongNonNeChangeRien() throws Exception {
		String avant = serveur();
		cellule(1, "SAI_texte").vue.performLongClick();
		assertEquals(avant, serveur());
		assertEquals("Mur fini", cellule(1, "SAI_texte").getValeur().getString());
	}

	@Test public void lesImagesDeFondSontLesFichiersAssocies() {
		// The close button's default background is created from the carre_simple_15_np2 resource.
		// Setting PROP_IMAGEFOND to an image path maps it to the matching packaged drawable, here
		// bleu020080_8.
		assertEquals(R.drawable.carre_simple_15_np2, shadowOf(fen.mWD_BTN_close.getCompConteneur().getBackground()).getCreatedFromResId());
		fen.mWD_BTN_Creer.setProp(EWDPropriete.PROP_IMAGEFOND, "/img/BLEU020080.PNG");
		assertEquals(R.drawable.bleu020080_8, shadowOf(fen.mWD_BTN_Creer.getCompConteneur().getBackground()).getCreatedFromResId());
	}
}
