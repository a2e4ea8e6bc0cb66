// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.utils;

import android.os.Build;

public final class DeviceUtils {
	private DeviceUtils() {
	}

	public static int getSdkInt() {
		return Build.VERSION.SDK_INT;
	}
}
