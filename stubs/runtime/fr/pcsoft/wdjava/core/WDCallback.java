// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core;

/** Deferred call of a WL procedure. */
public class WDCallback {
	private final WDProcedure procedure;

	private WDCallback(WDProcedure procedure) {
		this.procedure = procedure;
	}

	public static WDCallback create(WDProcedure procedure, int indice, int nbParam) {
		return new WDCallback(procedure);
	}

	public void execute(WDObjet... params) {
		procedure.execute(params);
	}
}
