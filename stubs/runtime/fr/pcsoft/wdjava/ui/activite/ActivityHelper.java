// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.application.ApplicationContext;

/** Follows the resumed activity (registered by ApplicationContext). */
public class ActivityHelper implements Application.ActivityLifecycleCallbacks {
	private static Activity courante;

	/** The resumed activity, or null. */
	public static Activity getCurrentActivity() {
		return courante;
	}

	public static void startActivity(Intent intent, Bundle options) {
		if (courante != null) courante.startActivity(intent, options);
		else ApplicationContext.getInstance().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options);
	}

	@Override public void onActivityResumed(Activity a) { courante = a; }
	@Override public void onActivityPaused(Activity a) { if (courante == a) courante = null; }
	@Override public void onActivityDestroyed(Activity a) { if (courante == a) courante = null; }
	@Override public void onActivityCreated(Activity a, Bundle b) { }
	@Override public void onActivityStarted(Activity a) { }
	@Override public void onActivityStopped(Activity a) { }
	@Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
}
