// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.file;

import android.os.Environment;

import java.io.File;
import java.net.URLConnection;

/** Media file helpers. */
public final class MediaFileUtils {
	private MediaFileUtils() {
	}

	/** True when the file is already in a gallery folder (Pictures, Movies, DCIM). */
	public static boolean isInGallery(File file) {
		String path = file.getAbsolutePath();
		for (String dir : new String[] { Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DCIM })
			if (path.startsWith(Environment.getExternalStoragePublicDirectory(dir).getAbsolutePath() + File.separator))
				return true;
		return false;
	}

	/** MIME type from the file's extension, "" when unknown. */
	public static String getMimeType(File file) {
		String type = URLConnection.guessContentTypeFromName(file.getName().toLowerCase());
		return type != null ? type : "";
	}
}
