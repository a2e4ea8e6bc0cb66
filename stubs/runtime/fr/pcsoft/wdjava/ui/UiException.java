// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui;

/** A failure of a drawing or image operation, with the system's own message. */
public class UiException extends Exception {
	private final String messageSysteme;

	public UiException(String message, String messageSysteme) {
		super(message);
		this.messageSysteme = messageSysteme;
	}

	public String getMessageSysteme() {
		return messageSysteme;
	}
}
