/*
 * Reads from a Context, once, the theme's elevation overlay flag, the overlay color, the overlay
 * accent color, the surface color and the display density, and keeps them in final fields. Each
 * color resolves the same way: a referenced color resource is loaded through getColor, otherwise
 * the attribute's inline data is used, and an attribute that does not resolve gives 0.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.bogoslavskiy.calrorel.kiosk.R;

public final class ElevationOverlayProvider {
    /**
     * Math.round of 5.1000000000000005 gives 5, so the constant is 5.
     */
    public static final int ELEVATION_DP = (int) Math.round(5.1000000000000005);
    public final boolean elevationOverlayEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayProvider(Context context) {
        boolean enabled = Conversions.getBoolean(context, R.attr.elevationOverlayEnabled, false);
        TypedValue elevationOverlayColorAttr = Conversions.resolveAttribute(context, R.attr.elevationOverlayColor);
        Integer overlay = null;
        if (elevationOverlayColorAttr != null) {
            int resourceId = elevationOverlayColorAttr.resourceId;
            // A nonzero resourceId means the attribute points at a color resource, which getColor
            // resolves; otherwise data already holds the packed ARGB value.
            overlay = resourceId != 0 ? context.getColor(resourceId) : elevationOverlayColorAttr.data;
        }
        // A missing attribute gives 0, which as an ARGB color is fully transparent black.
        int overlayValue = overlay != null ? overlay.intValue() : 0;
        TypedValue elevationOverlayAccentColorAttr = Conversions.resolveAttribute(context, R.attr.elevationOverlayAccentColor);
        Integer accent = null;
        if (elevationOverlayAccentColorAttr != null) {
            int resourceId = elevationOverlayAccentColorAttr.resourceId;
            accent = resourceId != 0 ? context.getColor(resourceId) : elevationOverlayAccentColorAttr.data;
        }
        int accentValue = accent != null ? accent.intValue() : 0;
        TypedValue colorSurfaceAttr = Conversions.resolveAttribute(context, R.attr.colorSurface);
        Integer surface = null;
        if (colorSurfaceAttr != null) {
            int resourceId = colorSurfaceAttr.resourceId;
            surface = resourceId != 0 ? context.getColor(resourceId) : colorSurfaceAttr.data;
        }
        int surfaceValue = surface != null ? surface.intValue() : 0;
        // density is the display's dp-to-pixel scale factor, so 5 dp at density 2.0 is 10 px.
        float density = context.getResources().getDisplayMetrics().density;
        this.elevationOverlayEnabled = enabled;
        this.overlayColor = overlayValue;
        this.accentColor = accentValue;
        this.surfaceColor = surfaceValue;
        this.density = density;
    }
}
