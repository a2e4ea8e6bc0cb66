// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.application.permission;

import android.Manifest;
import android.content.pm.PackageManager;

import fr.pcsoft.wdjava.core.application.ApplicationContext;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/** Runtime permission checks. */
public final class b_2 {
	private b_2() {
	}

	/** A permission the user has not granted. */
	public static class b_3 extends Exception {
		public b_3(String message) {
			super(message);
		}
	}

	/** Throws b_3 unless the permission is granted. */
	public static void d(String permission) throws b_3 {
		if (ApplicationContext.getInstance().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
			throw new b_3(Messages.getMessage("#PERMISSION_REFUSEE", permission));
	}

	/** Storage permissions of the gallery (read and write). */
	public static void g() throws b_3 {
		d(Manifest.permission.READ_EXTERNAL_STORAGE);
		d(Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}
}
