/*
 * Exception that carries only a message, passed straight to the framework's WDJavaException base.
 */
package app.error;

public class AppException extends fr.pcsoft.wdjava.core.exception.WDJavaException {

	public AppException(String msg) {
		super(msg);
	}

}
