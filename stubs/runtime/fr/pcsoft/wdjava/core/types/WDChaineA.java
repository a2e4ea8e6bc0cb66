// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.types;

import java.nio.charset.Charset;

/** ANSI text: it holds only what Windows-1252 can encode (other characters become '?'). */
public class WDChaineA extends WDChaine {
	public static final Charset ANSI = Charset.forName("windows-1252");

	public WDChaineA() {}
	@Override protected String convertir(String s) { return new String(s.getBytes(ANSI), ANSI); }
}
