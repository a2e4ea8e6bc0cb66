// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.application.ApplicationContext;

import java.io.File;
import java.io.IOException;

/** File and path helpers. */
public final class d_2 {
	private d_2() {
	}

	/** A path of the application as a File; relative names are in the current directory. */
	public static File d0(String path) {
		return new File(FileUtils.resolvePath(path));
	}

	/** New empty temporary file (in the cache directory when dir is null). */
	public static File k(String prefix, String suffix, File dir) throws IOException {
		return File.createTempFile(prefix, suffix, dir != null ? dir : ApplicationContext.getInstance().getCacheDir());
	}

	/** The file, or name_1.ext, name_2.ext... beside it when it exists. */
	public static File T(File file) {
		String nom = E(file.getName(), 4), ext = E(file.getName(), 8);
		File res = file;
		for (int n = 1; res.exists(); n++)
			res = new File(file.getParentFile(), nom + "_" + n + ext);
		return res;
	}

	/** Creates the file (and its directory) and returns it. */
	public static File l(String path, boolean b) throws IOException {
		File file = d0(path);
		file.getAbsoluteFile().getParentFile().mkdirs();
		file.createNewFile();
		return file;
	}

	/** Parts of a path: 4 the name without extension, 8 the extension with its dot. */
	public static String E(String path, int parts) {
		String name = new File(path).getName();
		int i = name.lastIndexOf('.');
		return ((parts & 4) != 0 ? (i < 0 ? name : name.substring(0, i)) : "") + ((parts & 8) != 0 && i >= 0 ? name.substring(i) : "");
	}

	/** The directory with its trailing separator. */
	public static String o(String dir) {
		return dir.endsWith(File.separator) ? dir : dir + File.separator;
	}
}
