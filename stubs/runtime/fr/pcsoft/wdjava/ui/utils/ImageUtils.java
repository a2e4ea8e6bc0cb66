// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.utils;

import java.io.IOException;
import java.io.InputStream;

/** Image helpers. */
public final class ImageUtils {
	private ImageUtils() {
	}

	/** Image type read from the stream's header ("png", "jpg", "gif", "bmp", "webp"), "" when not an image. */
	public static String getImageType(InputStream in, int mode) throws IOException {
		byte[] h = in.readNBytes(12);
		String s = new String(h, java.nio.charset.StandardCharsets.ISO_8859_1);
		if (s.startsWith("\u0089PNG"))
			return "png";
		if (s.startsWith("\u00ff\u00d8\u00ff"))
			return "jpg";
		if (s.startsWith("GIF8"))
			return "gif";
		if (s.startsWith("BM"))
			return "bmp";
		return s.startsWith("RIFF") && s.startsWith("WEBP", 8) ? "webp" : "";
	}
}
