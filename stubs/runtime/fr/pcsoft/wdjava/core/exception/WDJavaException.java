// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.exception;

/** Base of the runtime's exceptions: a message and an error code (0 when none). */
public class WDJavaException extends Exception {
	private final int code;

	public WDJavaException(String message) {
		this(message, 0);
	}

	protected WDJavaException(String message, int code) {
		super(message);
		this.code = code;
	}

	public int getCodeErreur() {
		return code;
	}
}
