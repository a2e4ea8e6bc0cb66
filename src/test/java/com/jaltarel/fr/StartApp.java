package com.jaltarel.fr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jaltarel.fr.wdgen.GWDPinterplan;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test (its name keeps it out of the normal run): starts the app in Robolectric and prints
 * what its first window shows, the window's name then each field's name and text.
 * Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Activity lanceur = Robolectric.buildActivity(GWDPinterplan.WDLanceur.class).setup().get();
		// Running the main looper lets the launcher's posted work start the first window. Without
		// it there is no started intent.
		shadowOf(Looper.getMainLooper()).idle();
		Intent fenetre = shadowOf(lanceur).getNextStartedActivity();
		// The window activity is built from the class named in the intent, and the intent is
		// passed on so that it sees its own launch extras.
		Robolectric.buildActivity(Class.forName(fenetre.getComponent().getClassName()).asSubclass(Activity.class), fenetre).setup();
		WDFenetre f = GWDPinterplan.getInstance().mWD_FEN_main;
		System.out.println(f.getNomFenetre());
		// getFields lists only public fields, inherited ones included. Only fields whose type is a
		// WDChamp are printed.
		for (Field c : f.getClass().getFields())
			if (WDChamp.class.isAssignableFrom(c.getType())) {
				WDChamp champ = (WDChamp) c.get(f);
				System.out.println("  " + champ.getName() + ": " + champ.getValeur().getString());
			}
	}
}
