// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.exception;

/** The feature needs at least the given Android API level. */
public class UnsupportedVersionException extends Exception {
	public UnsupportedVersionException(int required) {
		super("API " + required + " required");
	}
}
