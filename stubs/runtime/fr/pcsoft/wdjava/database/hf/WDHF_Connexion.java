// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.database.hf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationContext;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The HF connection: every data file of the analysis is a table of the SQLite database registered
 * under "##BDD##" (in fRepDonnees()); opening it creates the tables it lacks and adds the items
 * that its tables lack.
 */
public class WDHF_Connexion extends WDObjet
{
	private static Object application;
	private static SQLiteDatabase base;
	private static Map<String, String> analyse;
	private static final Map<String, WDFichierHF> fichiers = new HashMap<>();

	public WDHF_Connexion(String nom)
	{
	}

	/** The open database (opened on demand). */
	public static SQLiteDatabase getBase()
	{
		verifier();
		if (base == null)
		{
			String nom = "";
			WDProjet projet = ApplicationManager.getInstance().getProject();
			for (WDProjet.FichierAssocie f : projet.getFichiersAssocies())
				if (f.cible != null && f.cible.startsWith("##BDD##/")) nom = f.cible.substring(8);
			File f = new File(WDAPIFichier.fRepDonnees().getString(), nom);
			f.getParentFile().mkdirs();
			base = SQLiteDatabase.openOrCreateDatabase(f, null);
			for (Map.Entry<String, String> table : getAnalyse().entrySet())
				if (projet.isCreationAutoFichierDonnees())
				{
					String sql = table.getValue();
					base.execSQL(sql.replaceFirst("(?i)^\\s*CREATE\\s+TABLE", "CREATE TABLE IF NOT EXISTS"));
					// Automatic data modification: the items of the analysis that an existing table lacks are added.
					Set<String> rubriques = new HashSet<>();
					try (Cursor c = base.rawQuery("PRAGMA table_info(" + table.getKey() + ")", null))
					{
						while (c.moveToNext()) rubriques.add(c.getString(1).toLowerCase(Locale.ROOT));
					}
					for (String rubrique : sql.substring(sql.indexOf('(') + 1, sql.lastIndexOf(')')).split(","))
						if (rubriques.add(rubrique.trim().split("\\s+")[0].toLowerCase(Locale.ROOT)))
							base.execSQL("ALTER TABLE " + table.getKey() + " ADD COLUMN " + rubrique.trim());
				}
		}
		return base;
	}

	public static void fermer()
	{
		if (base != null) base.close();
		base = null;
	}

	/** The data file of the analysis so named (without case or accents); an unknown name raises an error. */
	public static WDFichierHF getFichier(String nom)
	{
		verifier();
		String n = sansCasseNiAccent(nom);
		String sql = getAnalyse().get(n);
		if (sql == null) throw new WDException(Messages.getMessage("#FICHIER_HF_INCONNU", nom));
		return fichiers.computeIfAbsent(n, k -> new WDFichierHF(k, sql));
	}

	static String sansCasseNiAccent(String nom)
	{
		return Normalizer.normalize(nom, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
	}

	/** Each run of the app (a new Application) starts with no open database and empty record buffers. */
	private static void verifier()
	{
		if (application == ApplicationContext.getInstance()) return;
		fermer();
		fichiers.clear();
		analyse = null;
		application = ApplicationContext.getInstance();
	}

	/** Table name -> its CREATE TABLE, from the asset "<analysis>.sql". */
	private static Map<String, String> getAnalyse()
	{
		if (analyse == null)
		{
			Map<String, String> tables = new LinkedHashMap<>();
			try (InputStream in = ApplicationContext.getInstance().getAssets().open(ApplicationManager.getInstance().getProject().getNomAnalyse() + ".sql"))
			{
				for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";"))
				{
					Matcher m = Pattern.compile("(?i)CREATE\\s+TABLE\\s+(\\w+)").matcher(sql);
					if (m.find()) tables.put(m.group(1).toLowerCase(Locale.ROOT), sql.trim());
				}
			}
			catch (Exception e)
			{
				throw new WDException(Messages.getMessage("#ANALYSE_ILLISIBLE", e.toString()));
			}
			analyse = tables;
		}
		return analyse;
	}
}
