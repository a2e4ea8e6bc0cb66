// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.champs.ChampView;

/** A window; its container view is the content of its activity. */
public interface Fenetre extends ChampView {
}
