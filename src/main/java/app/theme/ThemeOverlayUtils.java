/*
 * Wraps a Context so that a view picks up a materialThemeOverlay resolved from its attributes or
 * default style, then reapplies the view's own theme attribute on top. The overlay wins over the
 * context's theme, and an explicit android:theme or app theme wins over the overlay. If no overlay
 * is found, or the context is already wrapped with that same overlay, the context comes back
 * unchanged, so repeated calls don't stack wrappers.
 */
package app.theme;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

public class ThemeOverlayUtils {

    private static final int[] THEME_ATTRS =
            new int[] {
                    android.R.attr.theme,
                    com.jaltarel.fr.R.attr.theme
            };

    private static final int[] MATERIAL_OVERLAY_ATTRS =
            new int[] {
                    com.jaltarel.fr.R.attr.materialThemeOverlay
            };

    private ThemeOverlayUtils() {

    }

    @StyleRes
    private static int resolveOverlayTheme(@NonNull Context context, AttributeSet attrs) {
        // Only the given attrs are read, with no default style. Index 0 is the platform theme and
        // index 1 is the app theme. When both are set, the platform one is used.
        final TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        final int themeId = a.getResourceId(0, 0);
        final int appCompatThemeId = a.getResourceId(1, 0);
        // TypedArray must be recycled once its values are read, which is why the ids are copied to
        // locals first.
        a.recycle();

        return themeId != 0 ? themeId : appCompatThemeId;
    }

    @StyleRes
    private static int resolveMaterialOverlay(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        final TypedArray a =
                context.obtainStyledAttributes(
                        attrs, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);

        final int materialThemeOverlayId = a.getResourceId(0, 0);
        a.recycle();

        return materialThemeOverlayId;
    }

    @NonNull
    public static Context wrapWithThemeOverlay(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        final int materialThemeOverlayId =
                resolveMaterialOverlay(context, attrs, defStyleAttr, defStyleRes);
        // This check compares theme resource ids, so a context already wrapped with this exact
        // overlay (for example during nested construction) is not wrapped again.
        final boolean isAlreadyWrappedWithMaterialThemeOverlay =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlayId;
        if (materialThemeOverlayId != 0 && !isAlreadyWrappedWithMaterialThemeOverlay) {
            final ContextThemeWrapper contextThemeWrapper =
                    new ContextThemeWrapper(
                            context,
                            materialThemeOverlayId);

            // The view theme is resolved against the original context, not the new wrapper.
            final int themeOverlayId = resolveOverlayTheme(context, attrs);
            if (themeOverlayId != 0) {
                final Theme theme = contextThemeWrapper.getTheme();
                // force=true lets the view theme's values replace those set by the material
                // overlay.
                theme.applyStyle(themeOverlayId, true);
            }
            return contextThemeWrapper;
        }
        return context;
    }

}
