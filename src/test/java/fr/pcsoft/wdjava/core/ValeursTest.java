package fr.pcsoft.wdjava.core;

import static org.junit.Assert.*;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.*;
import org.junit.Test;

/** WL value rules: conversions on assignment, "+" and "-", comparisons, properties. */
public class ValeursTest {
	private static WDObjet num(String v) { WDNumerique n = new WDNumerique(32, 6); n.setValeur(v); return n; }

	@Test public void plusConcateneSiUnCoteEstTexteSinonAdditionne() {
		assertEquals("Chantier :5", new WDChaineU("Chantier :").opPlus(num("5")).getString());
		assertEquals("23", new WDEntier4(2).opPlus("3").getString());
		assertEquals("3.5", num("1.5").opPlus(2).getString());
		assertTrue(num("1.5").opPlus(new WDBooleen(true)).isNumerique());
		assertEquals(5, new WDEntier4(7).opMoins(new WDChaineU("2 km")).getInt());
	}

	@Test public void affectationConvertitCommeWL() {
		WDEntier4 e = new WDEntier4();
		e.setValeur("12abc");
		assertEquals(12, e.getInt());
		assertEquals("-3.25", num("  -3.25 m").getString());
		assertEquals("0", num("abc").getString());
		assertEquals("0.333333", num(String.valueOf(1.0 / 3)).getString());
		WDChaine c = new WDChaineU();
		c.setValeur(new WDBooleen(true));
		assertEquals("1", c.getString());
		WDBooleen b = new WDBooleen(true);
		b.setValeur("0");
		assertFalse(b.getBoolean());
		WDDate d = new WDDate();
		d.setValeur("12/05/2024");
		assertEquals("20240512", d.getString());
	}

	@Test public void comparaisonsSelonLesTypes() {
		assertTrue(new WDEntier4(10).opSup(9));
		assertTrue(num("-1").opInf(0));
		assertFalse(new WDChaineU("10").opEgal("10.0", 0));
		assertTrue(num("10").opEgal("10.0", 0));
		assertTrue(num("0").opDiff(""));
		assertFalse(new WDChaineU("abc").opEgal(0, 0));
		assertTrue(new WDChaineU("b").opEgal(new WDChaineU("b"), 0));
		WDChaineA reponse = new WDChaineA();
		reponse.setValeur(new WDBooleen(true));
		assertTrue(reponse.opEgal(true, 0));
		assertTrue(new WDChaineU("").opEgal(false, 0));
		WDDate d = new WDDate();
		d.setValeur("20240305");
		for (String t : new String[] {"20240305", "05/03/2024", "05-03-2024", "2024-03-05"}) assertTrue(t, new WDChaineU(t).opEgal(d, 0) && d.opEgal(t, 0));
		assertTrue(d.opDiff("06/03/2024"));
	}

	@Test public void proprietesDeValeur() {
		WDObjet date = new WDChaineU("2024-03-05");
		assertEquals("2024/3/5", date.getProp(EWDPropriete.PROP_ANNEE).opPlus("/").opPlus(date.getProp(EWDPropriete.PROP_MOIS)).opPlus("/").opPlus(date.getProp(EWDPropriete.PROP_JOUR)).getString());
		date.setProp(EWDPropriete.PROP_VALEUR, "x");
		assertEquals("x", date.getProp(EWDPropriete.PROP_VALEUR).getString());
		assertThrows(WDException.class, () -> date.getProp(EWDPropriete.PROP_ANNEE));
		assertThrows(WDException.class, () -> date.setProp(EWDPropriete.PROP_LARGEUR, 3));
	}

	@Test public void variableNonAlloueeEstUneErreur() {
		assertThrows(WDException.class, () -> WDVarNonAllouee.ref.getString());
		assertThrows(WDException.class, () -> new WDChaineU("a").opPlus(WDVarNonAllouee.ref));
	}
}
