// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampView;

public class WDAPIDivers_Commun {
	/** Gives the focus to a field or a cell of a repeating zone. */
	public static void donneFocus(WDObjet champ) {
		View v = champ instanceof ChampView ? ((ChampView) champ).getCompConteneur() : null;
		if (v != null) v.requestFocus();
	}
}
