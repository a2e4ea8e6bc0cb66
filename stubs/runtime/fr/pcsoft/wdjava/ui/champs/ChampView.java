// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs;

import android.view.View;

/** A field or window shown as an Android view. */
public interface ChampView {
	/** The view holding the field (the window: its content view); null while not shown. */
	View getCompConteneur();
}
