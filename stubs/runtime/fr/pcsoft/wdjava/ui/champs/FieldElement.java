// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.UIObject;

/** A field as an element of a window (its containers are reached through getPere()). */
public interface FieldElement extends UIObject {
}
