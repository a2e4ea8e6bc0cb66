// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs;

/** Any field of a window. */
public interface ChampInterface {
}
