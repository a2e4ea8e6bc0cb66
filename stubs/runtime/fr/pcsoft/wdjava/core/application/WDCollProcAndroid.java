// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.application;

/** Base of a generated collection of global procedures. */
public abstract class WDCollProcAndroid extends WDCollProc {
	protected abstract String getNomCollection();

	public abstract IWDEnsembleElement getEnsemble();

	public abstract WDProjet getProjet();

	public void initDeclarationCollection() {
	}

	public void initTerminaisonCollection() {
	}

	public void initExecProcGlobale(String nomProcedure) {
	}
}
