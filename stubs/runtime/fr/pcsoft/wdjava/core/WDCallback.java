// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core;

/** Deferred call of a WL procedure. */
public class WDCallback {
	private final h_2 procedure;

	private WDCallback(h_2 procedure) {
		this.procedure = procedure;
	}

	public static WDCallback c(h_2 procedure, int indice, int nbParam) {
		return new WDCallback(procedure);
	}

	public void execute(WDObjet... params) {
		procedure.a(params);
	}
}
