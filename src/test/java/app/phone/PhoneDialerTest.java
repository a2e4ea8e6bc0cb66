/*
 * Checks PhoneDialer.dial under Robolectric by reading the next activity the application was asked
 * to start. Plain dialling opens the dialler, a direct call works only once CALL_PHONE is granted,
 * and bad numbers raise CallException.
 */
package app.phone;

import static android.Manifest.permission.CALL_PHONE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneDialerTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Takes the next started intent off the queue; null when there is none.
	 */
	private Intent lance() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void numeroOuvertDansLeComposeur() throws Exception {
		// Spaces and dashes are dropped: "06 12-34 56" becomes "tel:06123456".
		PhoneDialer.dial("06 12-34 56", false);
		Intent i = lance();
		assertEquals(Intent.ACTION_DIAL, i.getAction());
		assertEquals("tel:06123456", i.getDataString());
	}

	@Test
	public void appelDirectSelonLaPermission() throws Exception {
		// Without the permission, the error code is 690046.
		assertEquals(690046, assertThrows(CallException.class, () -> PhoneDialer.dial("0612", true)).getCodeErreur());
		shadowOf(app).grantPermissions(CALL_PHONE);
		PhoneDialer.dial("0612", true);
		assertEquals(Intent.ACTION_CALL, lance().getAction());
		assertThrows(CallException.class, () -> PhoneDialer.dial("", true));
	}

	@Test
	public void numeroVideOuInvalide() throws Exception {
		PhoneDialer.dial("", false);
		Intent i = lance();
		assertEquals(Intent.ACTION_DIAL, i.getAction());
		assertNull(i.getData());
		assertThrows(CallException.class, () -> PhoneDialer.dial("12a", false));
	}
}
