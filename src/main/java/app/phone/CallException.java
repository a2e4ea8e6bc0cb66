/*
 * Exception for failed calls that reports its numeric error code through getCodeErreur().
 */
package app.phone;

public class CallException extends fr.pcsoft.wdjava.core.exception.WDJavaException {
	private int errorCode;

	public CallException(int errorCode, String errorLibelle) {
		super(errorLibelle);
		
		this.errorCode = errorCode;
	}
	public CallException(String errorLibelle) {
		super(errorLibelle);
		
		// Failures built from a message alone report error code 0.
		this.errorCode = 0;
	}

	@Override
	public int getCodeErreur() {
		return errorCode;
	}

}
