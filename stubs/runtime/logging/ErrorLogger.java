// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package logging;

import android.util.Log;

public final class ErrorLogger {
	private ErrorLogger() {
	}

	public static void logError(String message, Throwable e) {
		Log.e("ErrorLogger", message, e);
	}
}
