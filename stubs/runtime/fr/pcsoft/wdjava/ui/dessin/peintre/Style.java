// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.dessin.peintre;

/** Holds the line and fill styles that the print driver receives. */
public class Style {
	public enum Line {}

	public enum Fill {}
}
