// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.utils;

import android.os.Build;
import android.os.Environment;

public final class DeviceUtils {
	private DeviceUtils() {
	}

	public static int getSdkInt() {
		return Build.VERSION.SDK_INT;
	}

	/** True from the given API level on. */
	public static boolean isSdkAtLeast(int version) {
		return getSdkInt() >= version;
	}

	/** State of the external storage: 1 when mounted and writable, 0 otherwise. */
	public static int getExternalStorageState() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? 1 : 0;
	}
}
