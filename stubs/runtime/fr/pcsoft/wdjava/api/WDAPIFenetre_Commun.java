// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import android.app.Activity;

import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

public class WDAPIFenetre_Commun {
	/** Closes the current window. */
	public static void ferme() {
		Activity a = ActivityHelper.getCurrentActivity();
		if (a != null) a.finish();
	}
}
