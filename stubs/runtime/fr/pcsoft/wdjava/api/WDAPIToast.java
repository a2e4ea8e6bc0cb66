// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.api;

import android.widget.Toast;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationContext;

/** Toasts; duration 1 is long, the others short; alignment is ignored. */
public class WDAPIToast {
	public static void toastAffiche(String message, int duree, int cadrageH, int cadrageV) {
		Toast.makeText(ApplicationContext.getInstance(), message, duree == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void toastAffiche(String message, int duree, int cadrage) {
		toastAffiche(message, duree, cadrage, 0);
	}

	public static void toastAffiche(WDObjet message) {
		toastAffiche(message.getString(), 0, 0, 0);
	}
}
