// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.application.permission;

import android.Manifest;
import android.content.pm.PackageManager;

import fr.pcsoft.wdjava.core.application.ApplicationContext;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/** Runtime permission checks. */
public final class PermissionHelper {
	private PermissionHelper() {
	}

	/** A permission the user has not granted. */
	public static class PermissionException extends Exception {
		public PermissionException(String message) {
			super(message);
		}
	}

	/** Throws PermissionException unless the permission is granted. */
	public static void checkPermission(String permission) throws PermissionException {
		if (ApplicationContext.getInstance().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
			throw new PermissionException(Messages.getMessage("#PERMISSION_REFUSEE", permission));
	}

	/** Storage permissions of the gallery (read and write). */
	public static void checkStoragePermissions() throws PermissionException {
		checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
		checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}
}
