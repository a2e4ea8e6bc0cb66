// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.utils;

/** Text helpers. */
public final class h_2 {
	private h_2() {}

	/** fmt with %1, %2... replaced by the arguments. */
	public static String r(String fmt, String... args) {
		for (int i = args.length; i > 0; i--) fmt = fmt.replace("%" + i, args[i - 1]);
		return fmt;
	}
	/** True when null or empty. */
	public static boolean a0(String s) { return s == null || s.isEmpty(); }
	/** Lower case. */
	public static String j0(String s) { return s.toLowerCase(java.util.Locale.ROOT); }
}
