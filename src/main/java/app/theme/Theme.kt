/*
 * Defines the app's two fixed colour palettes and the ways composables reach the current one.
 * AppColorPalette packs each Compose Color into the Long that ImagineColorPalette stores, and
 * LightColorPalette and DarkColorPalette are built from it once. LocalImagineColorPalette carries
 * whichever palette is provided down the composition. The many MaterialTheme extensions each wrap
 * that current palette in a new ThemeColors, while AppColors and the three top-level colours are
 * fixed values that ignore the mode.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Builds a palette from Compose colours, in the constructor's order of ImagineColorPalette. */
fun AppColorPalette(
    surface: Color, surfaceBright: Color, surfaceDim: Color, surfaceContainerFixed: Color,
    surfaceContainerLow: Color, surfaceContainerMedium: Color, surfaceContainerHigh: Color,
    surfaceContainerHighest: Color, onSurface: Color, onSurfaceVariant1: Color, onSurfaceVariant2: Color,
    onSurfaceContainerHighest: Color, onSurfaceContainerFixed: Color, primary: Color, primaryVariant: Color,
    onPrimary: Color, inversePrimary: Color, onInversePrimary: Color, outlineActive: Color,
    outlineNonActive: Color, error: Color, onError: Color, errorContainer: Color, onErrorContainer: Color,
    success: Color, onSuccess: Color, successContainer: Color, onSuccessContainer: Color, warning: Color,
    onWarning: Color, warningContainer: Color, onWarningContainer: Color, premium: Color, onPremium: Color,
) = ImagineColorPalette(
    surface.value.toLong(), surfaceBright.value.toLong(), surfaceDim.value.toLong(),
    surfaceContainerFixed.value.toLong(), surfaceContainerLow.value.toLong(),
    surfaceContainerMedium.value.toLong(), surfaceContainerHigh.value.toLong(),
    surfaceContainerHighest.value.toLong(), onSurface.value.toLong(), onSurfaceVariant1.value.toLong(),
    onSurfaceVariant2.value.toLong(), onSurfaceContainerHighest.value.toLong(),
    onSurfaceContainerFixed.value.toLong(), primary.value.toLong(), primaryVariant.value.toLong(),
    onPrimary.value.toLong(), inversePrimary.value.toLong(), onInversePrimary.value.toLong(),
    outlineActive.value.toLong(), outlineNonActive.value.toLong(), error.value.toLong(),
    onError.value.toLong(), errorContainer.value.toLong(), onErrorContainer.value.toLong(),
    success.value.toLong(), onSuccess.value.toLong(), successContainer.value.toLong(),
    onSuccessContainer.value.toLong(), warning.value.toLong(), onWarning.value.toLong(),
    warningContainer.value.toLong(), onWarningContainer.value.toLong(), premium.value.toLong(),
    onPremium.value.toLong(),
)

/** Color's own text for a packed colour; ImagineColorPalette.toString prints through it. */
fun colorToString(value: Long): String = Color(value.toULong()).toString()

/**
 * Each named argument reaches ImagineColorPalette by position inside AppColorPalette, so
 * reordering parameters there would swap colours silently. surfaceContainerFixed,
 * onSurfaceContainerFixed, onSurfaceVariant2, onWarning, premium and onPremium hold the same
 * values here as in DarkColorPalette, so anything reading them looks the same in both modes.
 */
val LightColorPalette = AppColorPalette(
    surface = Color(0xFFFFFFFF), surfaceBright = Color(0xFFFFFFFF), surfaceDim = Color(0xFFE0E0E0),
    surfaceContainerFixed = Color(0xFF1C1C1E), surfaceContainerLow = Color(0xFFF5F5F7),
    surfaceContainerMedium = Color(0xFFEEEEF0), surfaceContainerHigh = Color(0xFFE6E6EA),
    surfaceContainerHighest = Color(0xFFDCDCE0), onSurface = Color(0xFF111111),
    onSurfaceVariant1 = Color(0xFF555555), onSurfaceVariant2 = Color(0xFF8A8A8E),
    onSurfaceContainerHighest = Color(0xFF111111), onSurfaceContainerFixed = Color(0xFFFFFFFF),
    primary = Color(0xFF6750A4), primaryVariant = Color(0xFF4F378B), onPrimary = Color(0xFFFFFFFF),
    inversePrimary = Color(0xFFD0BCFF), onInversePrimary = Color(0xFF381E72),
    outlineActive = Color(0xFF6750A4), outlineNonActive = Color(0xFFCAC4D0),
    error = Color(0xFFB3261E), onError = Color(0xFFFFFFFF), errorContainer = Color(0xFFF9DEDC),
    onErrorContainer = Color(0xFF410E0B), success = Color(0xFF2E7D32), onSuccess = Color(0xFFFFFFFF),
    successContainer = Color(0xFFC8E6C9), onSuccessContainer = Color(0xFF1B5E20),
    warning = Color(0xFFF9A825), onWarning = Color(0xFF000000), warningContainer = Color(0xFFFFF3CD),
    onWarningContainer = Color(0xFF5F4400), premium = Color(0xFFFFC107), onPremium = Color(0xFF000000),
)

/**
 * This palette swaps the light palette's primary pair with its inverse pair: primary here is
 * light's inversePrimary and the reverse, and the same holds for onPrimary and onInversePrimary.
 * surfaceContainerLow equals surfaceContainerFixed here, so snack bars and cards share a fill in
 * dark mode.
 */
val DarkColorPalette = AppColorPalette(
    surface = Color(0xFF121212), surfaceBright = Color(0xFF2C2C2C), surfaceDim = Color(0xFF0A0A0A),
    surfaceContainerFixed = Color(0xFF1C1C1E), surfaceContainerLow = Color(0xFF1C1C1E),
    surfaceContainerMedium = Color(0xFF232325), surfaceContainerHigh = Color(0xFF2C2C2E),
    surfaceContainerHighest = Color(0xFF363638), onSurface = Color(0xFFF2F2F2),
    onSurfaceVariant1 = Color(0xFFBBBBBB), onSurfaceVariant2 = Color(0xFF8A8A8E),
    onSurfaceContainerHighest = Color(0xFFF2F2F2), onSurfaceContainerFixed = Color(0xFFFFFFFF),
    primary = Color(0xFFD0BCFF), primaryVariant = Color(0xFFB69DF8), onPrimary = Color(0xFF381E72),
    inversePrimary = Color(0xFF6750A4), onInversePrimary = Color(0xFFFFFFFF),
    outlineActive = Color(0xFFD0BCFF), outlineNonActive = Color(0xFF49454F),
    error = Color(0xFFF2B8B5), onError = Color(0xFF601410), errorContainer = Color(0xFF8C1D18),
    onErrorContainer = Color(0xFFF9DEDC), success = Color(0xFF81C784), onSuccess = Color(0xFF003300),
    successContainer = Color(0xFF1B5E20), onSuccessContainer = Color(0xFFC8E6C9),
    warning = Color(0xFFFFD54F), onWarning = Color(0xFF000000), warningContainer = Color(0xFF5F4400),
    onWarningContainer = Color(0xFFFFF3CD), premium = Color(0xFFFFC107), onPremium = Color(0xFF000000),
)

/** The palette of the current mode; theme.ImagineTheme provides the light or the dark one. */
val LocalImagineColorPalette = staticCompositionLocalOf { LightColorPalette }

val MaterialTheme.appColors: ThemeColors
    @Composable @ReadOnlyComposable get() = ThemeColors(LocalImagineColorPalette.current)

/**
 * Kotlin allows a property and a no-argument function with the same name, so both appColors and
 * appColors() resolve and give equal results; the same holds for themeColors and colors.
 */
@Composable @ReadOnlyComposable
fun MaterialTheme.appColors() = ThemeColors(LocalImagineColorPalette.current)

val MaterialTheme.themeColors: ThemeColors
    @Composable @ReadOnlyComposable get() = ThemeColors(LocalImagineColorPalette.current)

@Composable @ReadOnlyComposable
fun MaterialTheme.themeColors() = ThemeColors(LocalImagineColorPalette.current)

val MaterialTheme.colors: ThemeColors
    @Composable @ReadOnlyComposable get() = ThemeColors(LocalImagineColorPalette.current)

@Composable @ReadOnlyComposable
fun MaterialTheme.colors() = ThemeColors(LocalImagineColorPalette.current)

val MaterialTheme.customColors: ThemeColors
    @Composable @ReadOnlyComposable get() = ThemeColors(LocalImagineColorPalette.current)

val MaterialTheme.extendedColors: ThemeColors
    @Composable @ReadOnlyComposable get() = ThemeColors(LocalImagineColorPalette.current)

@Composable @ReadOnlyComposable @JvmName("currentThemeColors")
fun MaterialTheme.getThemeColors() = ThemeColors(LocalImagineColorPalette.current)

@Composable @ReadOnlyComposable
fun MaterialTheme.getColorModel() = ThemeColors(LocalImagineColorPalette.current)

/**
 * A no-argument call on MaterialTheme picks this extension. The call inside passes a palette, so
 * it resolves to the class constructor rather than to itself.
 */
@Composable @ReadOnlyComposable
fun MaterialTheme.ThemeColors() = ThemeColors(LocalImagineColorPalette.current)

/** The light palette's colours whatever the mode. */
val MaterialTheme.AppLightColorPalette: ThemeColors
    get() = ThemeColors(LightColorPalette)

/**
 * These are fixed colours outside the palettes; HighlightColor and BadgeColor equal both palettes'
 * premium value.
 */
val ShimmerEdgeColor = Color(0xFF3A3A3C)
val HighlightColor = Color(0xFFFFC107)
val BadgeColor = Color(0xFFFFC107)

/** Colours that stay the same in light and dark mode. */
object AppColors {
    // The object's values are built once, on first access to AppColors. AppColors.secondaryText
    // equals both palettes' onSurfaceVariant2, whereas ThemeColors.secondaryText reads
    // onSurfaceVariant1, so the two same-named colours differ.
    val secondaryText = Color(0xFF8A8A8E)
    val textLight = Color(0xFFFFFFFF)
    val disclaimerTitle = Color(0xFF111111)
    val sheetHandle = Color(0xFFBDBDBD)
    // These three overlay names share one value. AppColors.selectionOverlay stays fixed, while
    // ThemeColors.selectionOverlay follows the palette's primary.
    val overlay = Color(0x66000000)
    val selectedOverlay = Color(0x66000000)
    val selectionOverlay = Color(0x66000000)
    // closeButtonBackground, IconButtonBackground and feedbackButtonBackground share one value.
    // ThemeColors.closeButtonBackground reads surfaceContainerHigh instead, so the receiver used
    // decides which colour a screen gets.
    val closeButtonBackground = Color(0x99000000)
    val IconButtonBackground = Color(0x99000000)
    val thumbnailBarBackground = Color(0xCC000000)
    val removeBackground = Color(0xFFB3261E)
    val toastBackground = Color(0xFF323232)
    val toastText = Color(0xFFFFFFFF)
    val itemBackground = Color(0xFF2C2C2E)
    val styleItemBackground = Color(0xFF2C2C2E)
    // progress, Indicator and gradientStart equal LightColorPalette's primary and do not follow
    // dark mode.
    val progress = Color(0xFF6750A4)
    val progressTrack = Color(0xFFE6E6EA)
    val Indicator = Color(0xFF6750A4)
    val gradientStart = Color(0xFF6750A4)
    val gradientEnd = Color(0xFFB69DF8)
    // A Brush rather than a Color, it spreads the two colours horizontally across whatever width
    // it is drawn over.
    val proButtonBrush = Brush.horizontalGradient(listOf(Color(0xFFFFC107), Color(0xFFFF9800)))
    val premiumBadge = Color(0xFFFFC107)
    val Highlight = Color(0xFFFFC107)
    val warningTint = Color(0xFFF9A825)
    val tickTint = Color(0xFF2E7D32)
    // Without this @get:JvmName, TickTint and tickTint would both compile to a getter named
    // getTickTint and clash on the JVM; Java reads this one as getSelectedTickTint.
    @get:JvmName("getSelectedTickTint")
    val TickTint = Color(0xFF000000)
    // InfoBackground and infoIconBackground hold the same value, as do InfoTint and infoIconTint.
    val InfoBackground = Color(0xFFE3F2FD)
    val InfoTint = Color(0xFF1565C0)
    val infoIconBackground = Color(0xFFE3F2FD)
    val infoIconTint = Color(0xFF1565C0)
    val feedbackButtonBackground = Color(0x99000000)
    val feedbackIconTint = Color(0xFFFFFFFF)
    val feedbackTextColor = Color(0xFFFFFFFF)
}
