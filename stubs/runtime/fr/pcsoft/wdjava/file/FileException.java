// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.file;

/** File error with its code. */
public class FileException extends fr.pcsoft.wdjava.core.exception.WDJavaException {
	public FileException(int code, String message) {
		super(message, code);
	}
}
