// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** File copy. */
public final class b_2 {
	private b_2() {
	}

	/** Copy options (the defaults: no overwrite). */
	public static class a_2 {
	}

	public static void a(File src, File dest, a_2 options) throws IOException {
		dest.getAbsoluteFile().getParentFile().mkdirs();
		Files.copy(src.toPath(), dest.toPath());
	}
}
