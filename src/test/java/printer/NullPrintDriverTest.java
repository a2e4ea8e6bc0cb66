/*
 * Checks that NullPrintDriver accepts calls with null and zero arguments without failing, and
 * answers each query with zero, false or null.
 */
package printer;

import static org.junit.Assert.*;

import fr.pcsoft.wdjava.print.PrintDriver;
import org.junit.Test;

public class NullPrintDriverTest {
	@Test public void neFaitRienEtRepondVide() throws Exception {
		PrintDriver p = new NullPrintDriver();
		p.y(0, 0, 10, 10, 1, null, null, null);
		p.q(null, 0, 0, 1, 1);
		p.release();
		assertEquals(0, p.C("x", 0, 0, 10, 10, 0, 0));
		assertEquals(0.0, p.l("x"), 0);
		assertFalse(p.m("imprimante"));
		assertNull(p.r("Arial", 10, false, false, false, false, 0));
		assertNull(p.c());
	}
}
