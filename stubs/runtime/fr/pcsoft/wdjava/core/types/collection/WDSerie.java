// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/** A literal list of values ([a, b, ...]). */
public class WDSerie extends WDObjet {
	public final WDObjet[] elements;

	public WDSerie(WDObjet[] elements) { this.elements = elements; }
}
