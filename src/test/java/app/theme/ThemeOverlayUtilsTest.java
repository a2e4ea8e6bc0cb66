/*
 * Checks ThemeOverlayUtils.wrapWithThemeOverlay. A materialThemeOverlay attribute yields a
 * ContextThemeWrapper built on that overlay, and the wrapping is not repeated on an already
 * wrapped context. With no such attribute, the same context comes back.
 */
package app.theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.jaltarel.fr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayUtilsTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void surcoucheAppliqueeUneFois() {
		AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, "@android:style/Theme.Material.Light")
				.addAttribute(android.R.attr.theme, "@android:style/Theme.Material").build();
		Context c = ThemeOverlayUtils.wrapWithThemeOverlay(app, attrs, 0, 0);
		// The wrapper's own theme is the overlay, Theme.Material.Light, not the android:theme
		// value.
		assertEquals(android.R.style.Theme_Material_Light, ((ContextThemeWrapper) c).getThemeResId());
		TypedValue clair = new TypedValue();
		c.getTheme().resolveAttribute(android.R.attr.isLightTheme, clair, true);
		assertEquals(0, clair.data); // android:theme is applied over the overlay
		// Passing the wrapped context again returns it unchanged, so the overlay is not stacked
		// twice.
		assertSame(c, ThemeOverlayUtils.wrapWithThemeOverlay(c, attrs, 0, 0));
	}

	@Test
	public void sansSurcoucheLeContexteResteLeMeme() {
		assertSame(app, ThemeOverlayUtils.wrapWithThemeOverlay(app, Robolectric.buildAttributeSet().build(), 0, 0));
	}
}
