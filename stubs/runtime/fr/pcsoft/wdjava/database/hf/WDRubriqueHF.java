// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * An HF item: its value is that of the file's record buffer, typed as the analysis declares it
 * (INTEGER: integer, DATE: date kept as "AAAAMMJJ", else text). Without a file it only names a key.
 */
public class WDRubriqueHF extends WDObjet
{
	private final WDFichierHF fichier;
	final String nom;
	private final String type;

	public WDRubriqueHF(WDFichierHF fichier, String nom, String type)
	{
		this.fichier = fichier;
		this.nom = nom;
		this.type = type;
	}

	@Override
	public WDObjet getValeur()
	{
		String v = fichier == null ? "" : fichier.valeurs.getOrDefault(nom, "");
		if (type.startsWith("INTEGER")) return new WDEntier4(v);
		if (!type.startsWith("DATE")) return new WDChaineU(v);
		WDDate d = new WDDate();
		d.setValeur(v);
		return d;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		WDObjet x = val(v);
		fichier.valeurs.put(nom, type.startsWith("DATE") ? WDDate.cle(x) : x.getString());
	}
}
