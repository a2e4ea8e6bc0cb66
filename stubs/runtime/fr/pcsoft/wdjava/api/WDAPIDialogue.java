// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationContext;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

/** Dialogs shown over the current activity. */
public class WDAPIDialogue {
	private static Integer reponseOuiNon;

	/** Shows the message in an AlertDialog (a Toast when no activity is shown). */
	public static void info(String message) {
		Activity a = ActivityHelper.getCurrentActivity();
		if (a == null) Toast.makeText(ApplicationContext.getInstance(), message, Toast.LENGTH_LONG).show();
		else new AlertDialog.Builder(a).setMessage(message).setPositiveButton("OK", null).show();
	}

	/**
	 * Shows the question with Oui/Non and returns 1 (Oui) or 0 (Non). The host's main thread cannot
	 * wait for a touch, so the answer is the one given beforehand by setReponseOuiNon; none means Non.
	 */
	public static WDObjet ouiNon(String question) {
		Activity a = ActivityHelper.getCurrentActivity();
		if (a != null) new AlertDialog.Builder(a).setMessage(question).setPositiveButton("Oui", null).setNegativeButton("Non", null).show();
		int r = reponseOuiNon != null && reponseOuiNon == 1 ? 1 : 0;
		reponseOuiNon = null;
		return new WDEntier4(r);
	}

	/** Stand-in only (tests and runs): the answer the next ouiNon gives, 1 Oui or 0 Non. */
	public static void setReponseOuiNon(Integer reponse) {
		reponseOuiNon = reponse;
	}
}
