// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.ressources.messages;

/** No catalogue: a message is its key (without '#') followed by its arguments. */
public final class Messages {
	private Messages() {}

	public static String getMessage(String cle, String... args) {
		StringBuilder sb = new StringBuilder(getLibelle(cle));
		for (String a : args) sb.append(' ').append(a);
		return sb.toString();
	}
	public static String getNomFonction(String cle) { return getLibelle(cle); }
	public static String getLibelle(String cle) { return cle.startsWith("#") ? cle.substring(1) : cle; }
}
