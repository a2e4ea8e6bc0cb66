// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A shape: a rectangle or a polygon. */
public abstract class Forme extends WDObjet {
}
