// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.drawable.Drawable;

/** A colour gradient used as a background. */
public interface IWDDegrade {
	Drawable creerFond();
}
