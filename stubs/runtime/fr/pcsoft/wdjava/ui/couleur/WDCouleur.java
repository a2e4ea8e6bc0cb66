// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.couleur;

/** A colour as the print driver receives it. */
public class WDCouleur {
}
