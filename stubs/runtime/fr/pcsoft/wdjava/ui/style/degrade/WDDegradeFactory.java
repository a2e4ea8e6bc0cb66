// Stand-in of the runtime (fr.pcsoft.wdjava), written from its callers.
package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.drawable.GradientDrawable;

public class WDDegradeFactory {
	/** A linear gradient through the 0xRRGGBB colours; angle 0 runs left to right, 90 bottom to top. */
	public static IWDDegrade creerDegrade_GEN(int[] couleurs, int angle, Object options) {
		int[] argb = new int[couleurs.length];
		for (int i = 0; i < argb.length; i++) argb[i] = 0xFF000000 | couleurs[i];
		GradientDrawable.Orientation[] sens = {GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BOTTOM_TOP,
				GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TOP_BOTTOM};
		return () -> new GradientDrawable(sens[Math.floorMod(angle, 360) / 90], argb);
	}
}
