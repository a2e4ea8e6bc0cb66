// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationContext;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.file.FileUtils;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Data folder and the project's associated files (resources copied out of the app). */
public class WDAPIFichier extends WDAPIFichier_Commun
{
	/** The data folder: the app's databases folder, target of "##BDD##/". */
	public static WDObjet fRepDonnees()
	{
		return new WDChaineU(ApplicationContext.getInstance().getDatabasePath("x").getParent());
	}

	/**
	 * Copies the associated files whose name (without its path) matches the mask, or the one so
	 * named, into the folder given, or to the file given when it is not a folder.
	 */
	public static WDObjet fExtraitRessource(String masque, String destination)
	{
		boolean trouve = false, ok = true;
		File dest = new File(FileUtils.resolvePath(destination));
		for (WDProjet.FichierAssocie f : ApplicationManager.getInstance().getProject().getFichiersAssocies())
		{
			String nom = f.nom.substring(Math.max(f.nom.lastIndexOf('\\'), f.nom.lastIndexOf('/')) + 1);
			if (!FileUtils.correspond(nom, masque)) continue;
			trouve = true;
			ok &= copier(f.idRes, dest.isDirectory() ? new File(dest, nom) : dest);
		}
		return resultat(trouve && ok, "fExtraitRessource : " + masque);
	}

	/** Start-up: each associated file with a "##FILES##/" or "##BDD##/" target is copied there when absent. */
	public static void extraireFichiersAssocies()
	{
		for (WDProjet.FichierAssocie f : ApplicationManager.getInstance().getProject().getFichiersAssocies())
		{
			if (f.cible == null || f.cible.isEmpty()) continue;
			File dest = new File(f.cible.replace("##FILES##", fRepEnCours().getString()).replace("##BDD##", fRepDonnees().getString()));
			if (!dest.exists()) copier(f.idRes, dest);
		}
	}

	private static boolean copier(int idRes, File dest)
	{
		dest.getParentFile().mkdirs();
		try (InputStream in = ApplicationContext.getInstance().getResources().openRawResource(idRes))
		{
			Files.copy(in, dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
