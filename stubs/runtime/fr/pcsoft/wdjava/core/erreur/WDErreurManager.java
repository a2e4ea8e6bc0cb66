// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.erreur;

/** Keeps the last failure (ErreurInfo) and raises WL errors. */
public final class WDErreurManager {
	private static String erreur = "";

	private WDErreurManager() {}
	public static void setErreur(String message) { erreur = message == null ? "" : message; }
	public static String getErreur() { return erreur; }

	public static void raiseError(String message, String detail) { raiseMessageError(detail == null || detail.isEmpty() ? message : message + "\n" + detail); }
	public static void raiseMessageError(String message) {
		setErreur(message);
		throw new WDException(message);
	}
	public static void raiseException(Throwable e) { raiseMessageError(e.getMessage() != null ? e.getMessage() : e.toString()); }
}
