/*
 * Calls the project's global text procedures directly after setup has launched the app's launcher
 * activity, so the project globals exist. The tests cover pulling a tag's content out of XML,
 * decoding chr(n) codes, quoting a string for MySQL, and counting the entries of a CRLF-separated
 * list.
 */
package com.jaltarel.fr.wdgen;

import static com.jaltarel.fr.wdgen.GWDCPProceduresGlobales.*;
import static org.junit.Assert.*;

import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The text procedures of the project, run in the started app. */
@RunWith(RobolectricTestRunner.class)
public class ProceduresTexteTest {
	@Before public void demarre() { Robolectric.buildActivity(GWDPinterplan.WDLanceur.class).setup(); }

	@Test public void trouveXmlDonneLeContenuDeLaBaliseOuRien() {
		WDChaineA xml = new WDChaineA();
		xml.setValeur("<c><id_chantier>42</id_chantier><nom_chantier>Pont neuf</nom_chantier></c>");
		assertEquals("Pont neuf", fWD_trouve_xml(xml, new WDChaineU("nom_chantier")).getString());
		assertEquals("42", fWD_trouve_xml(xml, new WDChaineU("id_chantier")).getString());
		// A tag absent from the XML gives an empty string rather than an error.
		assertEquals("", fWD_trouve_xml(xml, new WDChaineU("ville")).getString());
	}

	@Test public void litCarRemetLesCaracteresCodes() {
		assertEquals("ét & à", fWD_lit_car(new WDChaineU("chr(233)t chr(38) chr(224)")).getString());
		// Each chr(n) sequence is replaced by its character; by this assertion, chr(29) decodes to
		// an apostrophe.
		assertEquals("a'b", fWD_lit_car(new WDChaineU("achr(29)b")).getString());
	}

	@Test public void mySQLEscapeStringDoubleApostrophesEtBarres() {
		// The result is wrapped in single quotes, with each apostrophe and each backslash doubled:
		// l'a\b becomes 'l''a\\b'.
		assertEquals("'l''a\\\\b'", fWD_mySQLEscapeString(new WDChaineU("l'a\\b")).getString());
	}

	@Test public void traiteListeGlobalCompteUnParElement() {
		// The counter is reset first so that the result reflects only this call: three
		// CRLF-separated names give 3, and the four arguments may be null.
		GWDPinterplan.vWD_gmoTransport_en_cours_TMP.setValeur(0);
		GWDPinterplan.vWD_ResListeFichier = new WDChaineU("a.png\r\nb.png\r\nc.png");
		fWD_traite_listeglobal(null, null, null, null);
		assertEquals(3, GWDPinterplan.vWD_gmoTransport_en_cours_TMP.getInt());
	}
}
