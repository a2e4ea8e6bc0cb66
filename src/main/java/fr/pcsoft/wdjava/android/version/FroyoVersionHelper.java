package fr.pcsoft.wdjava.android.version;

import android.content.Context;

import java.io.File;

/** Android 2.2 (FROYO): the application's external files folder. */
public class FroyoVersionHelper extends EclairVersionHelper {

	// méthodes disponibles sous Android 2.2 (FROYO)

	@Override
	public File getAppDataDir(Context _context) {
		// null gives the folder's root. The result is null when shared storage is unavailable.
		return _context.getExternalFilesDir(null);
	}
}
