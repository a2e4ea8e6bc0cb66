// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.utils;

import android.app.Activity;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exception.ParameterException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

/** Finds the fields and windows that WL functions receive. */
public class ChampUtils {
	public static <T> T getChamp(WDObjet valeur, Class<T> type) throws ParameterException {
		T champ = valeur == null ? null : valeur.checkType(type);
		if (champ == null)
			throw new ParameterException(Messages.getMessage("CHAMP_ATTENDU", valeur == null ? "" : valeur.getNomType()));
		return champ;
	}

	/** The window given, or with null the current one (the content of the resumed activity). */
	public static Fenetre getFenetre(WDObjet valeur, boolean courante, boolean ouverte) throws ParameterException {
		if (valeur != null)
			return getChamp(valeur, Fenetre.class);
		Activity a = ActivityHelper.getCurrentActivity();
		if (a == null)
			throw new ParameterException(Messages.getMessage("FENETRE_NON_OUVERTE"));
		return () -> a.findViewById(android.R.id.content);
	}
}
