// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/** What the launcher shows while the project starts. Colours are 0xRRGGBB, ids Android resources (0: none). */
public interface IWDSplashScreen {
	IWDDegrade getFondDegrade();
	int getCouleurFond();
	int getCouleurLibelle();
	int getIdLogo();
	int getIdMessageChargement();
	int getIdNomApplication();
	int getIdInfoVersion();
	int getIdImageFond();
	int getModeAffichageImageFond();
	boolean isAvecAnimationChargement();
}
