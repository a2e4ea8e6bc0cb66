/*
 * Drives the app's start under Robolectric. The launcher shows a splash on create; once it is
 * resumed and the main looper idled, it starts the FEN_main activity and finishes. The other tests
 * open FEN_main or FEN_param as activities, call global procedures, and check the windows and
 * settings kept in the GWDPinterplan instance.
 */
package com.jaltarel.fr.wdgen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.jaltarel.fr.R;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.erreur.WDException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start (splash, project, FEN_main) and the windows FEN_main and FEN_param. */
@RunWith(RobolectricTestRunner.class)
public class DemarrageTest {
	/** Starts the app as the launcher does and returns the intent of the first window. */
	static Intent demarre() {
		// setup runs create, start and resume. Idling the main looper then runs queued work, so
		// the FEN_main intent has been started.
		ActivityController<GWDPinterplan.WDLanceur> c = Robolectric.buildActivity(GWDPinterplan.WDLanceur.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(c.get()).getNextStartedActivity();
	}

	@Test public void leLanceurMontreLeSplashPuisOuvreFenMain() {
		// Only created, not resumed, so the splash is shown and nothing is started yet.
		ActivityController<GWDPinterplan.WDLanceur> c = Robolectric.buildActivity(GWDPinterplan.WDLanceur.class).create();
		LinearLayout splash = (LinearLayout) shadowOf(c.get()).getContentView();
		assertTrue(splash.getBackground() instanceof GradientDrawable);
		// Splash children: image at 0, title at 1, message at 2.
		assertEquals(c.get().getString(R.string.splashscreen_title), ((TextView) splash.getChildAt(1)).getText().toString());
		assertEquals(c.get().getString(R.string.splashscreen_message), ((TextView) splash.getChildAt(2)).getText().toString());
		assertTrue(splash.getChildAt(0) instanceof android.widget.ImageView);
		assertNull(shadowOf(c.get()).getNextStartedActivity());
		c.start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		Intent i = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(GWDFFEN_main.WDActiviteFenetre.class.getName(), i.getComponent().getClassName());
		// The launcher finishes itself once FEN_main is started.
		assertTrue(c.get().isFinishing());
		assertEquals("29074", GWDPinterplan.getInstance().vWD_version.getString());
		GWDFFEN_main.WDActiviteFenetre a = Robolectric.buildActivity(GWDFFEN_main.WDActiviteFenetre.class, i).setup().get();
		Button b = (Button) GWDPinterplan.getInstance().getFenMain().mWD_BTN_comm.getCompConteneur();
		assertEquals("Communication", b.getText().toString());
		// The button's parent sits directly in the activity's content view.
		assertSame(a.findViewById(android.R.id.content), ((android.view.View) b.getParent()).getParent());
	}

	@Test public void lireLaSocketClientSignaleLErreurEtGardeLeLibelle() {
		Robolectric.buildActivity(GWDFFEN_main.WDActiviteFenetre.class, demarre()).setup();
		// Reading the client socket fails with a dialog mentioning "client", and the button label
		// is left as it was.
		GWDCPProceduresGlobales.fWD_lit_socket();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("client"));
		assertEquals("Communication", GWDPinterplan.getInstance().mWD_FEN_main.mWD_BTN_comm.getValeur().getString());
	}

	@Test public void enregistreParamLitCeQuiEstSaisi() {
		demarre();
		// demarre runs first so the launcher has started the app; this activity is built without
		// an intent.
		Robolectric.buildActivity(GWDFFEN_param.WDActiviteFenetre.class).setup();
		GWDFFEN_param f = GWDPinterplan.getInstance().getFenParam();
		((EditText) f.mWD_SAI_taillepolice.getCompConteneur()).setText("7");
		((EditText) f.mWD_SAI_taillechamps.getCompConteneur()).setText("9");
		((Spinner) f.mWD_COMBO_skin.getCompConteneur()).setSelection(1);
		// Reads what was typed: "7" and "9" become 7 and 9. Combo index 1 gives "90
		// Actual0048.png", index 0 being "_aucun_".
		GWDCPProceduresGlobales.fWD_enregistre_param();
		assertEquals(7, GWDPinterplan.getInstance().vWD_var_policetaille.getInt());
		assertEquals(9, GWDPinterplan.getInstance().vWD_potaillechamps.getInt());
		assertEquals("90 Actual0048.png", GWDPinterplan.getInstance().vWD_gsFichier_bouton.getString());
	}

	@Test public void uneFenetreFermeeRefuseSesChamps() {
		demarre();
		// FEN_param was never opened in this test, so asking for it throws WDException.
		assertThrows(WDException.class, () -> GWDPinterplan.getInstance().getFenParam());
	}
}
