// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import android.content.SharedPreferences;

/** The running project and the application's settings. */
public class ApplicationManager {
	private static final ApplicationManager instance = new ApplicationManager();
	static WDProjet projet;

	public static ApplicationManager getInstance() {
		return instance;
	}

	/** The project built last (by the launcher). */
	public WDProjet getProject() {
		return projet;
	}

	public SharedPreferences getSharedPreferences(String nom) {
		return ApplicationContext.getInstance().getSharedPreferences(nom, Context.MODE_PRIVATE);
	}
}
