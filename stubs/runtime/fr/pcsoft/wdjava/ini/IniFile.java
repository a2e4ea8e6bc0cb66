// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ini;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.file.FileUtils;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** INI files: "[section]" lines then "key=value" lines; names compare without case. */
public class IniFile
{
	/** The value of the key, or the default when the file, the section or the key is missing. */
	public static String readValue(String section, String cle, String defaut, String fichier)
	{
		List<String> lignes = lire(fichier);
		int i = cle(lignes, section(lignes, section), cle);
		return i < 0 ? defaut : lignes.get(i).substring(lignes.get(i).indexOf('=') + 1);
	}

	/**
	 * Writes the value of the key; a NULL key deletes the section and a NULL value the key (false
	 * when there was none).
	 */
	public static boolean writeValue(String section, WDObjet cle, WDObjet valeur, String fichier)
	{
		List<String> lignes = lire(fichier);
		int s = section(lignes, section);
		if (cle == WDObjet.NULL)
		{
			if (s < 0) return false;
			lignes.subList(s, fin(lignes, s)).clear();
		}
		else
		{
			int i = cle(lignes, s, cle.getString());
			if (valeur == WDObjet.NULL)
			{
				if (i < 0) return false;
				lignes.remove(i);
			}
			else if (i >= 0) lignes.set(i, cle.getString() + "=" + valeur.getString());
			else if (s >= 0)
			{
				int f = fin(lignes, s);
				while (f > s + 1 && lignes.get(f - 1).trim().isEmpty()) f--;
				lignes.add(f, cle.getString() + "=" + valeur.getString());
			}
			else
			{
				lignes.add("[" + section + "]");
				lignes.add(cle.getString() + "=" + valeur.getString());
			}
		}
		try
		{
			File f = new File(FileUtils.resolvePath(fichier));
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), lignes, StandardCharsets.UTF_8);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	private static List<String> lire(String fichier)
	{
		try
		{
			return new ArrayList<>(Files.readAllLines(new File(FileUtils.resolvePath(fichier)).toPath(), StandardCharsets.UTF_8));
		}
		catch (Exception e)
		{
			return new ArrayList<>();
		}
	}

	private static int section(List<String> lignes, String section)
	{
		for (int i = 0; i < lignes.size(); i++)
			if (lignes.get(i).trim().equalsIgnoreCase("[" + section + "]")) return i;
		return -1;
	}

	/** Index of the line after the section's last line. */
	private static int fin(List<String> lignes, int s)
	{
		int i = s + 1;
		while (i < lignes.size() && !lignes.get(i).trim().startsWith("[")) i++;
		return i;
	}

	private static int cle(List<String> lignes, int s, String cle)
	{
		if (s >= 0)
			for (int i = s + 1; i < fin(lignes, s); i++)
			{
				int e = lignes.get(i).indexOf('=');
				if (e > 0 && lignes.get(i).substring(0, e).trim().equalsIgnoreCase(cle)) return i;
			}
		return -1;
	}
}
