// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core;

/** Reference to a WL procedure. */
public interface WDProcedure {
	void execute(WDObjet... params);
}
