// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.exception;

/** A parameter of the wrong kind. */
public class ParameterException extends Exception {
	public ParameterException(String message) {
		super(message);
	}
}
