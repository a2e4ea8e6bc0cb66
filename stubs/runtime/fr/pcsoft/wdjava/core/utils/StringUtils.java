// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.utils;

/** Names of persisted nodes. */
public final class StringUtils {
	private StringUtils() {}

	/** The name without surrounding spaces. */
	public static String normalizeName(String s) { return s == null ? "" : s.trim(); }
	/** The name usable as a key: spaces and path separators become '_'. */
	public static String sanitize(String s) { return s.replaceAll("[\\s/\\\\]", "_"); }
}
