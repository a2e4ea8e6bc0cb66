// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.types;

/** Mark of the WL number types. */
public interface Numerique {}
