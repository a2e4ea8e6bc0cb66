// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.utils;

/** Text helpers and names of persisted nodes. */
public final class StringUtils {
	private StringUtils() {}

	/** The name without surrounding spaces. */
	public static String normalizeName(String s) { return s == null ? "" : s.trim(); }
	/** The name usable as a key: spaces and path separators become '_'. */
	public static String sanitize(String s) { return s.replaceAll("[\\s/\\\\]", "_"); }
	/** fmt with %1, %2... replaced by the arguments. */
	public static String format(String fmt, String... args) {
		for (int i = args.length; i > 0; i--) fmt = fmt.replace("%" + i, args[i - 1]);
		return fmt;
	}
	/** True when null or empty. */
	public static boolean isEmpty(String s) { return s == null || s.isEmpty(); }
	/** Lower case. */
	public static String toLowerCase(String s) { return s.toLowerCase(java.util.Locale.ROOT); }
}
