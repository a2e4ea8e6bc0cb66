// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationContext;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.file.FileUtils;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Files: relative names are in the current directory, the app's files folder. */
public class WDAPIFichier_Commun
{
	public static WDObjet fRepEnCours()
	{
		return new WDChaineU(ApplicationContext.getInstance().getFilesDir().getPath());
	}

	public static WDObjet fRepertoireExiste(String rep)
	{
		return new WDBooleen(new File(FileUtils.resolvePath(rep)).isDirectory());
	}

	public static WDObjet fRepCree(String rep)
	{
		File f = new File(FileUtils.resolvePath(rep));
		return resultat(f.isDirectory() || f.mkdirs(), "fRepCree : " + f);
	}

	/** The files of the folder that match the mask, full paths in name order, one per CR LF line. */
	public static WDObjet fListeFichier(String masque, WDEntier4 options)
	{
		File f = new File(FileUtils.resolvePath(masque));
		List<String> liste = new ArrayList<>();
		File[] fichiers = f.getParentFile().listFiles();
		if (fichiers != null)
			for (File x : fichiers)
				if (x.isFile() && FileUtils.correspond(x.getName(), f.getName())) liste.add(x.getPath());
		Collections.sort(liste);
		return new WDChaineU(String.join("\r\n", liste));
	}

	/** Writes the text as ANSI (Windows-1252), creating or replacing the file. */
	public static WDObjet fSauveTexte(String fichier, WDObjet texte)
	{
		try
		{
			Files.write(new File(FileUtils.resolvePath(fichier)).toPath(), texte.getString().getBytes(Charset.forName("windows-1252")));
			return new WDBooleen(true);
		}
		catch (Exception e)
		{
			return resultat(false, "fSauveTexte : " + e);
		}
	}

	public static WDObjet fSupprime(String fichier)
	{
		File f = new File(FileUtils.resolvePath(fichier));
		return resultat(f.isFile() && f.delete(), "fSupprime : " + f);
	}

	/** A failure keeps its message for erreurInfo and gives false. */
	static WDObjet resultat(boolean ok, String erreur)
	{
		if (!ok) WDErreurManager.setErreur(erreur);
		return new WDBooleen(ok);
	}
}
