// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

public class WDAPIDivers {
	/** Shows or hides the soft keyboard of the current activity. */
	public static void clavierVisible(boolean visible) {
		Activity a = ActivityHelper.getCurrentActivity();
		if (a == null) return;
		InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		View v = a.getCurrentFocus() != null ? a.getCurrentFocus() : a.getWindow().getDecorView();
		if (visible) imm.showSoftInput(v, 0);
		else imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
