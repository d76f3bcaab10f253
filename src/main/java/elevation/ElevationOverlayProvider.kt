package elevation

import android.content.Context
import attributes.ThemeAttributes
import com.mirator.aiart.R
import kotlin.jvm.internal.ThemeColorResolver

/**
 * Holds the theme's elevation overlay settings, its surface color and the display density.
 */
class ElevationOverlayProvider
/**
 * Creates an ElevationOverlayProvider linked to a given context to load relevant overlay
 * configurations from.
 */(context: Context) {
    // True only when the theme's elevationOverlayEnabled attribute resolves to true; all fields
    // are read once here and later theme changes are not reflected.
    @JvmField
    val enabled: Boolean

    @JvmField
    val elevationOverlayColor: Int

    @JvmField
    val elevationOverlayAccentColor: Int

    @JvmField
    val surfaceColor: Int

    @JvmField
    val displayDensity: Float

    companion object {
        /**
         * Math.round on the double 5.1000000000000005 returns the Long 5, so ELEVATION_DP is 5.
         */
        @JvmField
        val ELEVATION_DP = java.lang.Math.round(5.1000000000000005).toInt()
    }

    /**
     * Creates an ElevationOverlayProvider linked to a given context to load relevant overlay
     * configurations from.
     */
    init {
        enabled = ThemeAttributes.resolveBoolean(
            context, R.attr.elevationOverlayEnabled, false
        )
        elevationOverlayColor =
            ThemeColorResolver.resolveColor(context, R.attr.elevationOverlayColor, 0)
        elevationOverlayAccentColor =
            ThemeColorResolver.resolveColor(context, R.attr.elevationOverlayAccentColor, 0)
        surfaceColor =
            ThemeColorResolver.resolveColor(context, R.attr.colorSurface, 0)
        // Density comes from the context's resources at construction time.
        displayDensity = context.getResources().getDisplayMetrics().density
    }
}
