package fr.pcsoft.wdjava.android.version;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AndroidVersionHelperTest {
	private final AndroidVersionHelper helper = AndroidVersionHelper.getInstance();

	@Test
	public void aideDeLaVersionCourante() {
		assertTrue(helper instanceof NougatVersionHelper);
	}

	@Test
	public void tailleDeLEcran() {
		ActivityController<Activity> activite = Robolectric.buildActivity(Activity.class).setup();
		DisplayMetrics m = activite.get().getResources().getDisplayMetrics();
		Point attendu = new Point(m.widthPixels, m.heightPixels);
		assertEquals(attendu, helper.getDisplaySize(false));
		assertEquals(attendu, helper.getDisplaySize(true));
		activite.pause().stop().destroy();
		assertEquals(new Point(), helper.getDisplaySize(false));
	}

	@Test
	public void defilementVertical() {
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		ScrollView vue = new ScrollView(activite);
		TextView texte = new TextView(activite);
		texte.setHeight(5000);
		vue.addView(texte);
		activite.setContentView(vue);
		vue.measure(100, 100);
		vue.layout(0, 0, 100, 100);
		assertTrue(helper.canScrollVertically(vue, 1));
		vue.scrollTo(0, 4900);
		assertFalse(helper.canScrollVertically(vue, 1));
	}

	@Test
	public void localisationSelonLeReglage() {
		Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
		assertTrue(helper.isLocationEnabled());
		Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
		assertFalse(helper.isLocationEnabled());
	}
}
