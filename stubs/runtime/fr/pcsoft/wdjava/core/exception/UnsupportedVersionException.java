// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.exception;

import platform.AndroidSdk;

/** The feature needs at least the given Android version. */
public class UnsupportedVersionException extends Exception {
	public UnsupportedVersionException(AndroidSdk.Version required) {
		super(required.name() + " (API " + required.getApiLevel() + ") required");
	}
}
