// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.application;

/** What a window or a procedure collection belongs to (the project). */
public interface IWDEnsembleElement {
}
