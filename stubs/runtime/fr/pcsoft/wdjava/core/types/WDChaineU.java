// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.types;

/** Unicode text. */
public class WDChaineU extends WDChaine {
	public WDChaineU() {}
	public WDChaineU(String s) { super(s); }
}
