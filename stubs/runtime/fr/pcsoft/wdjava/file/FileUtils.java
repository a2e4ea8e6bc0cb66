// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.api.WDAPIFichier_Commun;
import fr.pcsoft.wdjava.core.application.ApplicationContext;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Pattern;

public class FileUtils
{
	/** A relative name is in the current directory (fRepEnCours()); an absolute one stays. */
	public static String resolvePath(String chemin)
	{
		return new File(chemin).isAbsolute() ? chemin : new File(WDAPIFichier_Commun.fRepEnCours().getString(), chemin).getPath();
	}

	/** WL file mask, case-insensitive: '*' any run, '?' one character, "*.*" every name. */
	public static boolean correspond(String nom, String masque)
	{
		if (masque.equals("*.*")) return true;
		StringBuilder re = new StringBuilder();
		for (char c : masque.toCharArray())
			re.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
		return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(nom).matches();
	}

	/** A path of the application as a File; relative names are in the current directory. */
	public static File getFile(String path)
	{
		return new File(resolvePath(path));
	}

	/** New empty temporary file (in the cache directory when dir is null). */
	public static File createTempFile(String prefix, String suffix, File dir) throws IOException
	{
		return File.createTempFile(prefix, suffix, dir != null ? dir : ApplicationContext.getInstance().getCacheDir());
	}

	/** The file, or name_1.ext, name_2.ext... beside it when it exists. */
	public static File getFreeFile(File file)
	{
		String nom = getPathParts(file.getName(), 4), ext = getPathParts(file.getName(), 8);
		File res = file;
		for (int n = 1; res.exists(); n++)
			res = new File(file.getParentFile(), nom + "_" + n + ext);
		return res;
	}

	/** Creates the file (and its directory) and returns it. */
	public static File createFile(String path, boolean b) throws IOException
	{
		File file = getFile(path);
		file.getAbsoluteFile().getParentFile().mkdirs();
		file.createNewFile();
		return file;
	}

	/** Parts of a path: 4 the name without extension, 8 the extension with its dot. */
	public static String getPathParts(String path, int parts)
	{
		String name = new File(path).getName();
		int i = name.lastIndexOf('.');
		return ((parts & 4) != 0 ? (i < 0 ? name : name.substring(0, i)) : "") + ((parts & 8) != 0 && i >= 0 ? name.substring(i) : "");
	}

	/** The directory with its trailing separator. */
	public static String withSeparator(String dir)
	{
		return dir.endsWith(File.separator) ? dir : dir + File.separator;
	}

	/** Copy options (the defaults: no overwrite). */
	public static class CopyOptions
	{
	}

	public static void copyFile(File src, File dest, CopyOptions options) throws IOException
	{
		dest.getAbsoluteFile().getParentFile().mkdirs();
		Files.copy(src.toPath(), dest.toPath());
	}
}
