// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.utils;

import android.os.Environment;

/** Device checks. */
public final class c_2 {
	private c_2() {
	}

	/** True from the given version on. */
	public static boolean h(int version) {
		return DeviceUtils.getSdkInt() >= version;
	}

	/** State of the external storage: 1 when mounted and writable, 0 otherwise. */
	public static int o() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? 1 : 0;
	}
}
