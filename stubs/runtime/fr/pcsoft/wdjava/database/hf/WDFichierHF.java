// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.database.hf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HF data file: a table of the analysis with its record buffer (the items' values) and its
 * current record (a rowid, 0 when none). Its "INTEGER PRIMARY KEY" item is the automatic id.
 */
public class WDFichierHF extends WDObjet
{
	private final String nom;
	private final Map<String, String> types = new LinkedHashMap<>();
	private final Map<String, WDRubriqueHF> rubriques = new HashMap<>();
	final Map<String, String> valeurs = new HashMap<>();
	private String idAuto;
	private long courant;
	private boolean enDehors = true;

	WDFichierHF(String nom, String sql)
	{
		this.nom = nom;
		for (String def : sql.substring(sql.indexOf('(') + 1, sql.lastIndexOf(')')).split(","))
		{
			String[] mots = def.trim().split("\\s+", 2);
			types.put(mots[0].toLowerCase(), mots.length > 1 ? mots[1].toUpperCase() : "");
			if (mots.length > 1 && mots[1].toUpperCase().contains("PRIMARY KEY")) idAuto = mots[0].toLowerCase();
		}
	}

	/** The item so named (without case or accents); an unknown item raises an error. */
	public WDRubriqueHF getRubriqueSansCasseNiAccent(String nom)
	{
		String n = WDHF_Connexion.sansCasseNiAccent(nom);
		String type = types.get(n);
		if (type == null) throw new WDException(Messages.getMessage("#RUBRIQUE_INCONNUE", nom, this.nom));
		return rubriques.computeIfAbsent(n, k -> new WDRubriqueHF(this, k, type));
	}

	/** Only one database: the connection given is accepted as it is. */
	@Override
	public void setProp(EWDPropriete p, WDObjet v)
	{
		if (p != EWDPropriete.PROP_CONNEXION) super.setProp(p, v);
	}

	public boolean isEnDehors()
	{
		return enDehors;
	}

	/** Reads the first record equal to the value on the key. */
	public boolean litRecherche(WDRubriqueHF cle, WDObjet valeur)
	{
		return lit(cle(cle) + " = ?", "rowid", valeur.getString());
	}

	public boolean litPremier(WDRubriqueHF cle)
	{
		return lit(null, cle(cle) + ", rowid");
	}

	/** Reads the record after the current one in key order (then rowid order). */
	public boolean litSuivant(WDRubriqueHF cle)
	{
		String k = cle(cle);
		return lit("(" + k + ", rowid) > (SELECT " + k + ", rowid FROM " + nom + " WHERE rowid = ?)", k + ", rowid", String.valueOf(courant));
	}

	private boolean lit(String condition, String ordre, String... args)
	{
		try (Cursor c = WDHF_Connexion.getBase().rawQuery("SELECT rowid AS _rowid_hf, * FROM " + nom
				+ (condition == null ? "" : " WHERE " + condition) + " ORDER BY " + ordre + " LIMIT 1", args))
		{
			enDehors = !c.moveToFirst();
			courant = enDehors ? 0 : c.getLong(0);
			for (int i = 1; !enDehors && i < c.getColumnCount(); i++)
				valeurs.put(c.getColumnName(i).toLowerCase(), c.isNull(i) ? "" : c.getString(i));
			return !enDehors;
		}
	}

	/** Adds the buffer as a new record, which becomes current; an empty, 0 or used automatic id is assigned anew. */
	public boolean ajoute()
	{
		ContentValues cv = buffer();
		if (idAuto != null && cv.containsKey(idAuto)
				&& DatabaseUtils.queryNumEntries(WDHF_Connexion.getBase(), nom, idAuto + " = ?", new String[] {cv.getAsString(idAuto)}) > 0)
			cv.remove(idAuto);
		courant = WDHF_Connexion.getBase().insertOrThrow(nom, null, cv);
		if (idAuto != null) valeurs.put(idAuto, String.valueOf(courant));
		enDehors = false;
		return true;
	}

	/** Writes the buffer over the current record; with none, adds it when bAjout, fails otherwise. */
	public boolean ecrit(boolean bAjout)
	{
		if (courant == 0)
		{
			if (bAjout) return ajoute();
			throw new SQLException(Messages.getMessage("#AUCUN_ENREGISTREMENT_EN_COURS", nom));
		}
		WDHF_Connexion.getBase().update(nom, buffer(), "rowid = ?", new String[] {String.valueOf(courant)});
		return true;
	}

	public boolean supprime()
	{
		if (courant == 0) throw new SQLException(Messages.getMessage("#AUCUN_ENREGISTREMENT_EN_COURS", nom));
		WDHF_Connexion.getBase().delete(nom, "rowid = ?", new String[] {String.valueOf(courant)});
		courant = 0;
		return true;
	}

	public boolean supprimeTout()
	{
		WDHF_Connexion.getBase().delete(nom, null, null);
		courant = 0;
		enDehors = true;
		return true;
	}

	public int nbEnr()
	{
		return (int) DatabaseUtils.queryNumEntries(WDHF_Connexion.getBase(), nom);
	}

	private ContentValues buffer()
	{
		ContentValues cv = new ContentValues();
		for (String r : types.keySet())
		{
			String v = valeurs.getOrDefault(r, "");
			if (!r.equals(idAuto) || !(v.isEmpty() || v.equals("0"))) cv.put(r, v);
		}
		return cv;
	}

	/** The key's column; a key of another file raises an error. */
	private String cle(WDRubriqueHF cle)
	{
		return getRubriqueSansCasseNiAccent(cle.nom).nom;
	}
}
