/*
 * Supplies fixed splash screen settings through IWDSplashScreen: a gradient background, colors as
 * 0xRRGGBB ints, and the logo and texts as Android resource ids. The loading animation is enabled.
 */
package com.jaltarel.fr.wdgen;

import com.jaltarel.fr.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory;

public class WDSplashScreenGen
	implements IWDSplashScreen
{
	@Override
	public IWDDegrade getFondDegrade() {
		return WDDegradeFactory.creerDegrade_GEN(
			new int[] {
				0x68EB00,
				0xE57605
			}
			,90
			,null);
	}

	@Override
	public int getCouleurFond()
	{
		return 0x000000;
	}

	@Override
	public int getCouleurLibelle()
	{
		return 0x99FFFF;
	}

	@Override
	public int getIdLogo()
	{
		return R.drawable.logo_2;
	}

	@Override
	public int getIdMessageChargement()
	{
		return R.string.splashscreen_message;
	}

	@Override
	public int getIdNomApplication()
	{
		return R.string.splashscreen_title;
	}

	@Override
	public int getIdInfoVersion()
	{
		// 0 is never a valid Android resource id, so no version text resource is given.
		return 0;
	}

	@Override
	public int getIdImageFond()
	{
		// 0 here likewise means no background image resource.
		return 0;
	}
	
	@Override
	public int getModeAffichageImageFond()
	{
		return 0;
	}
	
	@Override
	public boolean isAvecAnimationChargement()
	{
		return true;
	}
}
