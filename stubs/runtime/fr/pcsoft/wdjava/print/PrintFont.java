// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.print;

/** A printer font. */
public class PrintFont {
}
