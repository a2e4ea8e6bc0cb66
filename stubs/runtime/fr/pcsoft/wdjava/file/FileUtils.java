// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.api.WDAPIFichier_Commun;
import java.io.File;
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
}
