// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import android.database.Cursor;
import android.database.SQLException;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDRubriqueHF;
import java.util.function.BooleanSupplier;

/** HF on SQLite: a failing call gives false and keeps its message for erreurInfo(19). */
public class WDAPIHF
{
	public static WDFichierHF getFichierSansCasseNiAccent(String nom)
	{
		return WDHF_Connexion.getFichier(nom);
	}

	/** An item named as a search key of the file it is given with. */
	public static WDRubriqueHF getRubriqueSansCasseNiAccent(String nom)
	{
		return new WDRubriqueHF(null, nom, "");
	}

	public static WDObjet hAjoute(WDFichierHF f)
	{
		return resultat(f::ajoute);
	}

	public static WDObjet hAjoute(WDFichierHF f, WDEntier4 options)
	{
		return hAjoute(f);
	}

	public static WDObjet hModifie(WDFichierHF f)
	{
		return resultat(() -> f.ecrit(false));
	}

	public static WDObjet hModifie(WDFichierHF f, long numEnr)
	{
		return hModifie(f);
	}

	public static WDObjet hEcrit(WDFichierHF f)
	{
		return resultat(() -> f.ecrit(true));
	}

	public static WDObjet hEnregistre(WDFichierHF f)
	{
		return resultat(() -> f.ecrit(true));
	}

	/**
	 * The record number is ignored in this stub, unlike WLanguage's HSupprime, which deletes the
	 * record with that number.
	 */
	public static WDObjet hSupprime(WDFichierHF f, long numEnr)
	{
		return resultat(f::supprime);
	}

	public static WDObjet hSupprimeTout(WDFichierHF f)
	{
		return resultat(f::supprimeTout);
	}

	public static WDObjet hLitRecherche(WDFichierHF f, WDRubriqueHF cle, WDObjet valeur)
	{
		return resultat(() -> f.litRecherche(cle, valeur));
	}

	public static WDObjet hLitRecherche(WDFichierHF f, WDRubriqueHF cle, WDObjet valeur, long options)
	{
		return hLitRecherche(f, cle, valeur);
	}

	public static WDObjet hRecherche(WDFichierHF f, WDRubriqueHF cle, WDObjet valeur)
	{
		return hLitRecherche(f, cle, valeur);
	}

	public static WDObjet hLitPremier(WDFichierHF f, WDRubriqueHF cle)
	{
		return resultat(() -> f.litPremier(cle));
	}

	public static WDObjet hLitSuivant(WDFichierHF f, WDRubriqueHF cle)
	{
		return resultat(() -> f.litSuivant(cle));
	}

	public static WDObjet hEnDehors(WDFichierHF f)
	{
		return new WDBooleen(f.isEnDehors());
	}

	public static WDObjet hNbEnr(WDFichierHF f)
	{
		return new WDEntier4(f.nbEnr());
	}

	public static WDObjet hOuvre(WDFichierHF f)
	{
		return hOuvreConnexion(null);
	}

	public static WDObjet hOuvreConnexion(WDObjet connexion)
	{
		return resultat(() -> WDHF_Connexion.getBase() != null);
	}

	public static WDObjet hFermeConnexion(WDObjet connexion)
	{
		WDHF_Connexion.fermer();
		return new WDBooleen(true);
	}

	/** Runs the SQL on the database; an SQL error raises a WL error (the callers catch it). */
	public static WDObjet hExecuteRequeteSQL(WDSourceDonnees source, WDObjet requete)
	{
		String sql = requete.getString();
		try
		{
			// In this stub a SELECT is only run and counted: its rows go nowhere and source is
			// ignored, unlike WLanguage's HExécuteRequêteSQL, which fills the data source with the
			// result.
			if (sql.trim().toLowerCase().startsWith("select"))
				try (Cursor c = WDHF_Connexion.getBase().rawQuery(sql, null)) { c.getCount(); }
			else WDHF_Connexion.getBase().execSQL(sql);
		}
		catch (SQLException e)
		{
			WDErreurManager.raiseMessageError(e.getMessage());
		}
		return new WDBooleen(true);
	}

	public static WDObjet hExecuteRequeteSQL(WDSourceDonnees source, WDObjet mode, WDObjet requete)
	{
		return hExecuteRequeteSQL(source, requete);
	}

	private static WDObjet resultat(BooleanSupplier action)
	{
		try
		{
			return new WDBooleen(action.getAsBoolean());
		}
		catch (SQLException e)
		{
			WDErreurManager.setErreur(e.getMessage());
			return new WDBooleen(false);
		}
	}
}
