/*
 * Runs the same value and field operations against both persistence backends, one on
 * SharedPreferences and one on an INI file, and checks that each is empty afterwards. It then
 * tests the INI backend's path splitting and its window, trace-window, column and width state.
 * Before each test the interventions window is opened through WDAPIDessinTest.ouvreInterventions,
 * so that window and its BTN_Creer button serve as the persisted window and field.
 */
package fr.pcsoft.wdjava.persistance;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import com.jaltarel.fr.wdgen.GWDPinterplan;
import fr.pcsoft.wdjava.api.WDAPIDessinTest;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.UIObject;
import fr.pcsoft.wdjava.ui.champs.FieldElement;
import fr.pcsoft.wdjava.ui.champs.PersistentField;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import java.io.File;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersistenceTest {
	/**
	 * Each test gets a fresh directory for the INI file, and JUnit deletes it afterwards.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private WDFenetre fen;
	private PersistentField champ;

	/**
	 * Runs before every test, so each one starts a freshly launched app.
	 */
	@Before public void ouvre() {
		WDAPIDessinTest.ouvreInterventions();
		fen = GWDPinterplan.getInstance().mWD_FEN_Interventions;
		champ = GWDPinterplan.getInstance().mWD_FEN_Interventions.mWD_BTN_Creer;
	}

	/** A table of the window, or a column of it: the project has none. */
	private class Objet implements FieldElement {
		final String nom;
		final UIObject pere;

		Objet(String nom, UIObject pere) {
			this.nom = nom;
			this.pere = pere;
		}
		public boolean isFenetre() { return false; }
		/**
		 * An Objet whose parent is another Objet counts as a column, so Objet("COL",
		 * Objet("TABLE", fen)) is column COL of table TABLE.
		 */
		public boolean isColonne() { return pere != fen; }
		public boolean isChamp() { return true; }
		public UIObject getPere() { return pere; }
		public String getName() { return nom; }
		public WDFenetre getFenetreMere() { return fen; }
		public void setNomNoeudPersistance(String nom, int type) {}
	}

	private static String etat(WDEntier4[] t) {
		// Turns a state array into text such as "[2, 3, 40, 50, 1]", writing null entries as null,
		// so one assertEquals compares a whole state.
		return t == null ? null : Arrays.toString(Arrays.stream(t).map(e -> e == null ? null : e.getString()).toArray());
	}

	/** The same value and field jobs for both backends; the field's stored checksum changed makes its value unreadable. */
	private void valeursEtChamps(Persistence p, Runnable changeChecksum) {
		// The line break in "a\nb" checks that multi-line values survive a round trip.
		p.setValue("Fen.Champ.Val", "a\nb");
		p.setValue("Fen.Champ.Autre", "c");
		p.setValue("Fen.Champ.Sous.Val", "d");
		assertEquals("a\nb", p.getValue("Fen.Champ.Val"));
		assertTrue(p.deleteEntry("Fen.Champ.Autre"));
		assertNull(p.getValue("Fen.Champ.Autre"));
		p.setValue("Fen.Champ.Autre", "c");
		// Deleting node Fen.Champ removes its own keys Val and Autre, but the deeper
		// Fen.Champ.Sous.Val is expected to remain.
		assertTrue(p.deleteEntry("Fen.Champ"));
		assertNull(p.getValue("Fen.Champ.Val"));
		assertNull(p.getValue("Fen.Champ.Autre"));
		assertEquals("d", p.getValue("Fen.Champ.Sous.Val"));
		p.setFieldVal(champ, "x");
		assertEquals("x", p.getFieldVal(champ));
		changeChecksum.run();
		// Once the stored checksum no longer matches the field's, its saved value reads back as
		// null.
		assertNull(p.getFieldVal(champ));
		// After clearing, each caller checks that nothing is left: no preference entries, or no
		// INI file on disk.
		assertTrue(p.supprimerTout());
	}

	@Test public void preferences() {
		PreferencesPersistence p = new PreferencesPersistence("jaltarel");
		// The preferences file is the one named after the project's APK name.
		SharedPreferences pref = ApplicationManager.getInstance().getSharedPreferences(ApplicationManager.getInstance().getProject().getNomAPK());
		String noeud = p.getNodePath(champ);
		valeursEtChamps(p, () -> pref.edit().putString(noeud + ".Checksum", "autre").commit());
		assertTrue(pref.getAll().isEmpty());
		p.setValue("Fen.Champ.Sous.Val", "d");
		assertTrue(pref.contains("Fen.Champ.Sous.Val"));
		// Only the deeper Sous.Val exists now, so deleting node Fen.Champ finds no key of its own
		// and gives false.
		assertFalse(p.deleteEntry("Fen.Champ"));
	}

	@Test public void fichierIni() {
		File ini = new File(tmp.getRoot(), "p.ini");
		IniPersistence p = new IniPersistence(ini.getPath());
		valeursEtChamps(p, () -> p.setValue(p.getNodePath(champ) + ".Checksum", "autre"));
		assertFalse(ini.exists());
		// A name with no node goes to the GLOBAL section.
		assertArrayEquals(new String[] {"GLOBAL", "Val"}, p.splitPath("Val"));
		// A slash in the path becomes a dot, and the last dot separates the section from the key.
		assertArrayEquals(new String[] {"Fen1.Champ", "Val"}, p.splitPath("Fen1/Champ.Val"));
		String nom = p.getNodePath(fen);
		p.saveWindowState(nom, "800,600", "10,20", "1", fen.getChecksum());
		// The saved size, position and third value come back as the five integers 800, 600, 10, 20
		// and 1.
		assertEquals("[800, 600, 10, 20, 1]", etat(p.getWindowState(fen)));
		p.saveWindowState(nom, "800,600", "10,20", "1", "autre");
		// State saved with a different checksum is ignored, so the read gives null.
		assertNull(p.getWindowState(fen));
		p.saveTraceWindowState("300,200", "5,6", true, false, true, true);
		// The flags true, false, true, true are stored as 1, 0, 1, 1 after the size and position.
		assertEquals("[300, 200, 5, 6, 1, 0, 1, 1]", etat(p.getTraceWindowState()));
		p.saveWindowLayout(nom + ".TABLE.COL", "", "2", "3", "40", "50", "1", "", true);
		// Only the non-empty layout values 2, 3, 40, 50 and 1 come back, in the order they were
		// saved.
		assertEquals("[2, 3, 40, 50, 1]", etat(p.getColumnState(new Objet("COL", new Objet("TABLE", fen)))));
		p.saveWindowLayout(p.getNodePath(champ), "120", "", "", "", "", "", champ.getChecksum(), false);
		assertEquals("120", p.getStoredWidth(champ).getString());
	}
}
