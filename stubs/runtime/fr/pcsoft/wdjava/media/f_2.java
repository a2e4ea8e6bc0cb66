// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.media;

/** Media error: a message, with an error code or the system's message. */
public class f_2 extends fr.pcsoft.wdjava.core.exception.a_2 {
	public f_2(String message) {
		super(message);
	}

	public f_2(String message, int code) {
		super(message, code);
	}

	public f_2(String message, String systemMessage) {
		super(systemMessage == null || systemMessage.isEmpty() ? message : message + "\n" + systemMessage);
	}
}
