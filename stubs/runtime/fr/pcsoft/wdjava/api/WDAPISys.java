// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationContext;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class WDAPISys {
	/** Width of the screen in pixels. */
	public static WDObjet sysXRes() {
		return new WDEntier4(ApplicationContext.getInstance().getResources().getDisplayMetrics().widthPixels);
	}
}
