package fr.pcsoft.wdjava.api;

import static fr.pcsoft.wdjava.api.WDAPIChaine.*;
import static fr.pcsoft.wdjava.api.WDAPIDate_Commun.*;
import static org.junit.Assert.*;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import org.junit.Test;

/** WL text and date functions, at their edges. */
public class TexteDateTest {
	private static WDObjet t(String s) { return new WDChaineU(s); }

	@Test public void positionsAuxBords() {
		assertEquals(1, position(t("abcabc"), t("abc")).getInt());
		assertEquals(4, position(t("abcabc"), t("abc"), 2).getInt());
		assertEquals(1, position(t("abcabc"), t("abc"), -3).getInt());
		assertEquals(0, position(t("abcabc"), t("x")).getInt());
		assertEquals(0, position(t("abc"), t("")).getInt());
		assertEquals(0, position(t("abc"), t("c"), 4).getInt());
		assertEquals(2, chaineOccurrence(t("<r>a<r>b"), t("<r>")).getInt());
	}

	@Test public void extraitsAuxBords() {
		assertEquals("ab", milieu(t("abcdef"), 0, 2).getString());
		assertEquals("ef", milieu(t("abcdef"), 5, 100).getString());
		assertEquals("", milieu(t("abcdef"), 9, 2).getString());
		assertEquals("", gauche(t("abc"), -1).getString());
		assertEquals("abc", droite(t("abc"), 10).getString());
		assertEquals(3, taille(t("été")).getInt());
		assertEquals("l''a", remplace(t("l'a"), t("'"), t("''")).getString());
		assertEquals("école", minuscule(t("ÉCOLE")).getString());
		assertEquals("a b", sansEspace(t(" \t a b \r\n")).getString());
		assertEquals(12.5, val(t(" 12.5kg")).getDouble(), 0);
		assertEquals("A", caract(65).getString());
	}

	@Test public void ansiAllerRetourAvecAccents() {
		WDObjet ansi = UnicodeVersAnsi(t("Crème brûlée à 5 € ĉ"));
		assertTrue(ansi instanceof WDChaineA);
		assertEquals("Crème brûlée à 5 € ?", ansiVersUnicode(ansi).getString());
		assertTrue(milieu(ansi, 1, 5) instanceof WDChaineA);
		assertEquals("Hélène", ansiVersUnicode(t("Hélène")).getString());
	}

	@Test public void datesEtMasques() {
		WDObjet d = chaineVersDate("2024-03-05", "AAAA-MM-JJ");
		assertEquals("20240305", d.getString());
		assertEquals("05/03/2024", dateVersChaine(d, "JJ/MM/AAAA").getString());
		assertEquals("05-03-2024", dateVersChaine(t("05/03/2024"), "JJ-MM-AAAA").getString());
		assertEquals("20240305", chaineVersDate("05/03/2024", "JJ/MM/AAAA").getString());
		assertEquals("20240305", chaineVersDate("05-03-2024").getString());
		assertEquals("", chaineVersDate("5 mars", "JJ/MM/AAAA").getString());
		assertTrue(t(dateVersChaine(dateSys(), "JJ-MM-AAAA").getString()).opEgal(dateDuJour(), 0));
		assertTrue(maintenant().getString().matches("\\d{8}"));
	}

	@Test public void echecGardeSonMessagePourErreurInfo() {
		assertThrows(WDException.class, () -> WDErreurManager.raiseError("ERREUR_PASSAGE_PARAM 1", "cause"));
		assertEquals("ERREUR_PASSAGE_PARAM 1\ncause", WDAPIVM_Commun.erreurInfo(19).getString());
	}
}
