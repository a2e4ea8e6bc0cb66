/*
 * Checks that the version helper picked for the Robolectric SDK level is NougatVersionHelper, and
 * that its methods agree with the platform. The checks cover display size, pointer count, app data
 * folder, layout transitions, multi-window mode, foreground notifications, recorder format,
 * vertical scrolling and the location setting. Each test builds its own activity, service or view,
 * and all of them share the instance returned by getInstance.
 */
package fr.pcsoft.wdjava.android.version;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaRecorder;
import android.os.IBinder;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class AndroidVersionHelperTest {
	private final AndroidVersionHelper helper = AndroidVersionHelper.getInstance();

	public static class ServiceDeTest extends Service {
		@Override public IBinder onBind(Intent intent) { return null; }
	}

	@Test
	public void aideDeLaVersionCourante() {
		// The concrete class depends on the SDK level the test runs on.
		assertTrue(helper instanceof NougatVersionHelper);
	}

	@Test
	public void tailleDeLEcran() {
		ActivityController<Activity> activite = Robolectric.buildActivity(Activity.class).setup();
		Point attendu = new Point(), reel = new Point();
		activite.get().getWindowManager().getDefaultDisplay().getSize(attendu);
		activite.get().getWindowManager().getDefaultDisplay().getRealSize(reel);
		// false must match Display.getSize and true must match getRealSize, with nothing logged
		// under ErrorLogger.
		assertEquals(attendu, helper.getDisplaySize(false));
		assertEquals(reel, helper.getDisplaySize(true));
		assertTrue(ShadowLog.getLogsForTag("ErrorLogger").isEmpty());
		activite.pause().stop().destroy();
		// Once the only activity is destroyed, the helper returns an empty Point.
		assertEquals(new Point(), helper.getDisplaySize(false));
	}

	@Test
	public void appelsDeLaPlateformeSelonLeNiveau() {
		MotionEvent.PointerProperties[] doigts = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		// Both pointers would otherwise have id 0; distinct ids give a valid two-pointer
		// ACTION_MOVE event, and the helper must count 2.
		doigts[1].id = 1;
		MotionEvent.PointerCoords[] points = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		assertEquals(2, helper.getPointerCount(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, doigts, points, 0, 0, 1, 1, 0, 0, 0, 0)));

		assertTrue(helper.getAppDataDir(RuntimeEnvironment.getApplication()).isDirectory());

		LayoutTransition transition = new LayoutTransition();
		transition.disableTransitionType(LayoutTransition.CHANGING);
		// Calling setTransitionType on a type that was disabled enables it again.
		helper.setTransitionType(transition, LayoutTransition.CHANGING);
		assertTrue(transition.isTransitionTypeEnabled(LayoutTransition.CHANGING));

		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf(activite).setInMultiWindowMode(true);
		assertTrue(helper.isActivityInMultiWindow(activite));
	}

	@Test
	public void serviceAuPremierPlan() {
		ServiceDeTest service = Robolectric.setupService(ServiceDeTest.class);
		// Builds the notification on a channel id string, and the helper must hand the same object
		// and id 42 to startForeground.
		Notification notification = new Notification.Builder(service, "interplan").build();
		helper.startForegroundNotification(service, 42, notification);
		ShadowService ombre = shadowOf(service);
		assertSame(notification, ombre.getLastForegroundNotification());
		assertEquals(42, ombre.getLastForegroundNotificationId());
		helper.stopForegroundNotification(service, 42);
		assertTrue(ombre.isForegroundStopped());
	}

	@Test
	public void enregistrementDuSonSeul() {
		// As on a device, a video encoder without a video source is an illegal state.
		MediaRecorder son = new MediaRecorder() {
			@Override public void setVideoEncoder(int encodeur) { throw new IllegalStateException(); }
		};
		son.setAudioSource(MediaRecorder.AudioSource.MIC);
		// The test passes only if setRecorderDefaultFormat with false returns without the
		// overridden setVideoEncoder's exception escaping.
		helper.setRecorderDefaultFormat(son, false);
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
		// The viewport is 100 pixels high over 5000 pixels of text. At scroll 0 it can move down;
		// at 4900 it reaches 4900 + 100 = 5000, the bottom, so it cannot.
		vue.layout(0, 0, 100, 100);
		assertTrue(helper.canScrollVertically(vue, 1));
		vue.scrollTo(0, 4900);
		assertFalse(helper.canScrollVertically(vue, 1));
	}

	@Test
	public void localisationSelonLeReglage() {
		// High accuracy mode must read as enabled, and mode off as disabled.
		Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
		assertTrue(helper.isLocationEnabled());
		Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
		assertFalse(helper.isLocationEnabled());
	}
}
