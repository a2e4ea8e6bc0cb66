// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.application;

/** A collection of global procedures; the fin* calls close what the init* calls of WDCollProcAndroid open. */
public abstract class WDCollProc {
	public static void finDeclarationCollection() {
	}

	public static void finTerminaisonCollection() {
	}

	public static void finExecProcGlobale() {
	}
}
