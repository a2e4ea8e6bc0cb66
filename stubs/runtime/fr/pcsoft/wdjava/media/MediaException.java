// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.media;

/** Media error: a message, with an error code or the system's message. */
public class MediaException extends fr.pcsoft.wdjava.core.exception.WDJavaException {
	public MediaException(String message) {
		super(message);
	}

	public MediaException(String message, int code) {
		super(message, code);
	}

	public MediaException(String message, String systemMessage) {
		super(systemMessage == null || systemMessage.isEmpty() ? message : message + "\n" + systemMessage);
	}
}
