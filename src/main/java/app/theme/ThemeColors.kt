/*
 * Wraps one ImagineColorPalette and exposes its slots under many alias names. Each property getter
 * unpacks one palette Long into a fresh Compose Color on every read, so nothing is cached, and any
 * number of names can point at the same slot. Instances come from the companion functions and the
 * MaterialTheme extensions, all of which read LocalImagineColorPalette at call time. A ThemeColors
 * never changes palette after construction, so callers get a new one each time they read it in
 * composition.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The colours of one palette under the names the screens read. Every name is one of the 34 palette
 * colours; isDark tells whether the palette is the dark one. on, selected, indicator and card are
 * packed long fields, for the Java bottom bar.
 */
@Immutable
class ThemeColors(val imagineColorPalette: ImagineColorPalette) {

    /**
     * Reverses AppColorPalette's packing: toULong keeps all 64 bits, so the Color built here
     * equals the Color passed in when the palette was made.
     */
    private fun color(value: Long) = Color(value.toULong())

    /**
     * True only when the held palette equals DarkColorPalette; a ThemeColors of LightColorPalette
     * gives false, since the two already differ in surface.
     */
    val isDark: Boolean get() = imagineColorPalette == DarkColorPalette

    // surfaces
    val background get() = color(imagineColorPalette.surface)
    /**
     * background1, backgroundColor, dialogBackground, sheetBackground and inverseContent read the
     * same palette surface slot as background.
     */
    val background1 get() = color(imagineColorPalette.surface)
    val backgroundColor get() = color(imagineColorPalette.surface)
    val dialogBackground get() = color(imagineColorPalette.surface)
    val sheetBackground get() = color(imagineColorPalette.surface)
    val inverseContent get() = color(imagineColorPalette.surface)
    /**
     * Every name from this property through b reads surfaceContainerLow. Note that this property,
     * although named surface, does not read the palette's surface slot, which background reads.
     */
    val surface get() = color(imagineColorPalette.surfaceContainerLow)
    val container get() = color(imagineColorPalette.surfaceContainerLow)
    val cardBackground get() = color(imagineColorPalette.surfaceContainerLow)
    val cardColor get() = color(imagineColorPalette.surfaceContainerLow)
    /**
     * Read once in the constructor and exposed to Java as a plain field, this holds the raw packed
     * Long, not a Color; the same applies to indicator, on and selected below.
     */
    @JvmField val card: Long = imagineColorPalette.surfaceContainerLow
    val elementBackground get() = color(imagineColorPalette.surfaceContainerLow)
    val itemBackground get() = color(imagineColorPalette.surfaceContainerLow)
    val sectionBackground get() = color(imagineColorPalette.surfaceContainerLow)
    val secondaryBackground get() = color(imagineColorPalette.surfaceContainerLow)
    val backgroundSecondary get() = color(imagineColorPalette.surfaceContainerLow)
    val lightColor get() = color(imagineColorPalette.surfaceContainerLow)
    val fieldBackground get() = color(imagineColorPalette.surfaceContainerLow)
    val inputBackground get() = color(imagineColorPalette.surfaceContainerLow)
    val promptBackground get() = color(imagineColorPalette.surfaceContainerLow)
    val b get() = color(imagineColorPalette.surfaceContainerLow)
    /**
     * Every name from surfaceVariant through f reads surfaceContainerHigh. This highlight differs
     * from AppColors.Highlight, and this closeButtonBackground differs from the fixed AppColors
     * one.
     */
    val surfaceVariant get() = color(imagineColorPalette.surfaceContainerHigh)
    val chipBackground get() = color(imagineColorPalette.surfaceContainerHigh)
    val tagBackground get() = color(imagineColorPalette.surfaceContainerHigh)
    val iconContainer get() = color(imagineColorPalette.surfaceContainerHigh)
    val iconBackground get() = color(imagineColorPalette.surfaceContainerHigh)
    val closeBackground get() = color(imagineColorPalette.surfaceContainerHigh)
    val closeButtonBackground get() = color(imagineColorPalette.surfaceContainerHigh)
    val copyButtonBackground get() = color(imagineColorPalette.surfaceContainerHigh)
    val clearBackground get() = color(imagineColorPalette.surfaceContainerHigh)
    val buttonBackground get() = color(imagineColorPalette.surfaceContainerHigh)
    val highlight get() = color(imagineColorPalette.surfaceContainerHigh)
    val trackColor get() = color(imagineColorPalette.surfaceContainerHigh)
    /**
     * This is the same slot as trackColor, held as a packed Long.
     */
    @JvmField val indicator: Long = imagineColorPalette.surfaceContainerHigh
    val f get() = color(imagineColorPalette.surfaceContainerHigh)
    /**
     * selectedCardBackground is the only name that reads surfaceContainerHighest.
     */
    val selectedCardBackground get() = color(imagineColorPalette.surfaceContainerHighest)
    /**
     * The snack bar pair reads the two Fixed slots, whose values are identical in both palettes,
     * so snack bars look alike in light and dark mode.
     */
    val snackBarBackground get() = color(imagineColorPalette.surfaceContainerFixed)
    val snackBarContent get() = color(imagineColorPalette.onSurfaceContainerFixed)

    // content on surfaces
    val onSurface get() = color(imagineColorPalette.onSurface)
    /**
     * Every name from onBackground through i reads onSurface, so changing that one slot recolours
     * all primary text and icons.
     */
    val onBackground get() = color(imagineColorPalette.onSurface)
    val onContainer get() = color(imagineColorPalette.onSurface)
    val text get() = color(imagineColorPalette.onSurface)
    val text_primary get() = color(imagineColorPalette.onSurface)
    val textPrimary get() = color(imagineColorPalette.onSurface)
    val primaryText get() = color(imagineColorPalette.onSurface)
    val titleText get() = color(imagineColorPalette.onSurface)
    val title get() = color(imagineColorPalette.onSurface)
    val headingColor get() = color(imagineColorPalette.onSurface)
    val itemText get() = color(imagineColorPalette.onSurface)
    val promptText get() = color(imagineColorPalette.onSurface)
    val textColor get() = color(imagineColorPalette.onSurface)
    val color get() = color(imagineColorPalette.onSurface)
    val content get() = color(imagineColorPalette.onSurface)
    val contentColor get() = color(imagineColorPalette.onSurface)
    val cardContent get() = color(imagineColorPalette.onSurface)
    val tagContent get() = color(imagineColorPalette.onSurface)
    val chipText get() = color(imagineColorPalette.onSurface)
    val contrast get() = color(imagineColorPalette.onSurface)
    val icon get() = color(imagineColorPalette.onSurface)
    val iconColor get() = color(imagineColorPalette.onSurface)
    val iconTint get() = color(imagineColorPalette.onSurface)
    val primaryIcon get() = color(imagineColorPalette.onSurface)
    val closeIconTint get() = color(imagineColorPalette.onSurface)
    val t get() = color(imagineColorPalette.onSurface)
    val i get() = color(imagineColorPalette.onSurface)
    /**
     * Every name from onSurfaceVariant through j reads onSurfaceVariant1, which differs between
     * the two palettes.
     */
    val onSurfaceVariant get() = color(imagineColorPalette.onSurfaceVariant1)
    val textSecondary get() = color(imagineColorPalette.onSurfaceVariant1)
    val secondaryText get() = color(imagineColorPalette.onSurfaceVariant1)
    val contentSecondary get() = color(imagineColorPalette.onSurfaceVariant1)
    val subTextColor get() = color(imagineColorPalette.onSurfaceVariant1)
    val body get() = color(imagineColorPalette.onSurfaceVariant1)
    val bodyText get() = color(imagineColorPalette.onSurfaceVariant1)
    val labelText get() = color(imagineColorPalette.onSurfaceVariant1)
    val textBox get() = color(imagineColorPalette.onSurfaceVariant1)
    val j get() = color(imagineColorPalette.onSurfaceVariant1)
    /**
     * Every name from hint through the on field reads onSurfaceVariant2, which holds the same
     * value in both palettes, so hints, unselected controls and imageBackground do not change with
     * mode.
     */
    val hint get() = color(imagineColorPalette.onSurfaceVariant2)
    val hintText get() = color(imagineColorPalette.onSurfaceVariant2)
    val placeholder get() = color(imagineColorPalette.onSurfaceVariant2)
    val counter get() = color(imagineColorPalette.onSurfaceVariant2)
    val muted get() = color(imagineColorPalette.onSurfaceVariant2)
    val inactive get() = color(imagineColorPalette.onSurfaceVariant2)
    val sliderLabel get() = color(imagineColorPalette.onSurfaceVariant2)
    val renderText get() = color(imagineColorPalette.onSurfaceVariant2)
    val imageBackground get() = color(imagineColorPalette.onSurfaceVariant2)
    val secondaryIcon get() = color(imagineColorPalette.onSurfaceVariant2)
    val disabledIcon get() = color(imagineColorPalette.onSurfaceVariant2)
    val unselectedIcon get() = color(imagineColorPalette.onSurfaceVariant2)
    val unselectedText get() = color(imagineColorPalette.onSurfaceVariant2)
    val unselectedColor get() = color(imagineColorPalette.onSurfaceVariant2)
    val radioUnselected get() = color(imagineColorPalette.onSurfaceVariant2)
    /**
     * This is the same slot as radioUnselected, held as a packed Long.
     */
    @JvmField val on: Long = imagineColorPalette.onSurfaceVariant2

    // outlines
    val outline get() = color(imagineColorPalette.outlineNonActive)
    /**
     * Every name from border through trackInactive reads outlineNonActive.
     */
    val border get() = color(imagineColorPalette.outlineNonActive)
    val divider get() = color(imagineColorPalette.outlineNonActive)
    val dividerColor get() = color(imagineColorPalette.outlineNonActive)
    val dragHandle get() = color(imagineColorPalette.outlineNonActive)
    val unfocusedBorder get() = color(imagineColorPalette.outlineNonActive)
    val unselectedBorder get() = color(imagineColorPalette.outlineNonActive)
    val promptBorder get() = color(imagineColorPalette.outlineNonActive)
    val switchOffBorder get() = color(imagineColorPalette.outlineNonActive)
    val trackInactive get() = color(imagineColorPalette.outlineNonActive)
    /**
     * focusedBorder and selectedBorder read outlineActive, which equals primary in both palettes,
     * so they match accent.
     */
    val focusedBorder get() = color(imagineColorPalette.outlineActive)
    val selectedBorder get() = color(imagineColorPalette.outlineActive)

    // primary
    val primary get() = color(imagineColorPalette.primary)
    /**
     * Every name from accent through n reads primary. This selectionOverlay follows the palette,
     * unlike AppColors.selectionOverlay.
     */
    val accent get() = color(imagineColorPalette.primary)
    val link get() = color(imagineColorPalette.primary)
    val cursor get() = color(imagineColorPalette.primary)
    val selectedColor get() = color(imagineColorPalette.primary)
    val selectedIcon get() = color(imagineColorPalette.primary)
    val selectedText get() = color(imagineColorPalette.primary)
    val selectedControl get() = color(imagineColorPalette.primary)
    val selectedContainer get() = color(imagineColorPalette.primary)
    val selectionOverlay get() = color(imagineColorPalette.primary)
    val radioSelected get() = color(imagineColorPalette.primary)
    val checkBackground get() = color(imagineColorPalette.primary)
    val tagBackgroundSelected get() = color(imagineColorPalette.primary)
    val switchOnBackground get() = color(imagineColorPalette.primary)
    val trackActive get() = color(imagineColorPalette.primary)
    val progressColor get() = color(imagineColorPalette.primary)
    val progressIndicator get() = color(imagineColorPalette.primary)
    val headerGradient1 get() = color(imagineColorPalette.primary)
    val primaryButton get() = color(imagineColorPalette.primary)
    val buttonColor get() = color(imagineColorPalette.primary)
    val buttonContainer get() = color(imagineColorPalette.primary)
    val onDialogAltButton get() = color(imagineColorPalette.primary)
    val onPromptAltButton get() = color(imagineColorPalette.primary)
    /**
     * This is the primary slot as a packed Long.
     */
    @JvmField val selected: Long = imagineColorPalette.primary
    val o get() = color(imagineColorPalette.primary)
    val n get() = color(imagineColorPalette.primary)
    /**
     * secondary and secondaryButton read primaryVariant.
     */
    val secondary get() = color(imagineColorPalette.primaryVariant)
    val secondaryButton get() = color(imagineColorPalette.primaryVariant)
    /**
     * Every name from onPrimary through d reads onPrimary. Because the palettes swap their primary
     * and inverse pairs, this slot holds light's onInversePrimary value in dark mode.
     */
    val onPrimary get() = color(imagineColorPalette.onPrimary)
    val onAccent get() = color(imagineColorPalette.onPrimary)
    val selectedContent get() = color(imagineColorPalette.onPrimary)
    val checkTint get() = color(imagineColorPalette.onPrimary)
    val switchOnBorder get() = color(imagineColorPalette.onPrimary)
    val buttonContent get() = color(imagineColorPalette.onPrimary)
    val buttonText get() = color(imagineColorPalette.onPrimary)
    val onPrimaryButton get() = color(imagineColorPalette.onPrimary)
    val onSecondaryButton get() = color(imagineColorPalette.onPrimary)
    val onDialogButton get() = color(imagineColorPalette.onPrimary)
    val onPromptButton get() = color(imagineColorPalette.onPrimary)
    val d get() = color(imagineColorPalette.onPrimary)
    /**
     * Through the swap, a badge in light mode is drawn in dark mode's primary, and the reverse.
     * This badgeBackground differs from badgeColor, which reads premium.
     */
    val badgeBackground get() = color(imagineColorPalette.inversePrimary)
    val badgeText get() = color(imagineColorPalette.onInversePrimary)
    val badgeContent get() = color(imagineColorPalette.onInversePrimary)

    // states
    val error get() = color(imagineColorPalette.error)
    /**
     * errorText, errorIndicator, backgroundError, recording and removeTint all read the error
     * slot.
     */
    val errorText get() = color(imagineColorPalette.error)
    val errorIndicator get() = color(imagineColorPalette.error)
    val backgroundError get() = color(imagineColorPalette.error)
    val recording get() = color(imagineColorPalette.error)
    val removeTint get() = color(imagineColorPalette.error)
    val onError get() = color(imagineColorPalette.onError)
    /**
     * The negative badge pair reads errorContainer and onErrorContainer.
     */
    val negativeBadgeBackground get() = color(imagineColorPalette.errorContainer)
    val negativeBadgeText get() = color(imagineColorPalette.onErrorContainer)
    val warning get() = color(imagineColorPalette.warning)
    /**
     * badgeColor, crownBackground and proText read premium, which is the same value in both
     * palettes.
     */
    val badgeColor get() = color(imagineColorPalette.premium)
    val crownBackground get() = color(imagineColorPalette.premium)
    val proText get() = color(imagineColorPalette.premium)

    /** The callers' ThemeColors.xxx(MaterialTheme) forms; each reads the palette ImagineTheme provides. */
    companion object {
        // The theme argument is not read. The result depends only on LocalImagineColorPalette, and
        // @JvmStatic lets Java call this on ThemeColors itself.
        @JvmStatic @Composable @ReadOnlyComposable
        fun colors(theme: MaterialTheme) = ThemeColors(LocalImagineColorPalette.current)

        // This gives the same result as colors(theme).
        @JvmStatic @Composable @ReadOnlyComposable
        fun colors() = ThemeColors(LocalImagineColorPalette.current)

        // current(theme) and current() give the same result as colors().
        @JvmStatic @Composable @ReadOnlyComposable
        fun current(theme: MaterialTheme) = ThemeColors(LocalImagineColorPalette.current)

        @JvmStatic @Composable @ReadOnlyComposable
        fun current() = ThemeColors(LocalImagineColorPalette.current)

        // appColors, palette, of, customColors, colorsFor and extendedColors all ignore theme and
        // return the same current-palette wrapper.
        @JvmStatic @Composable @ReadOnlyComposable
        fun appColors(theme: MaterialTheme) = ThemeColors(LocalImagineColorPalette.current)

        @JvmStatic @Composable @ReadOnlyComposable
        fun palette(theme: MaterialTheme) = ThemeColors(LocalImagineColorPalette.current)

        @JvmStatic @Composable @ReadOnlyComposable
        fun of(theme: MaterialTheme) = ThemeColors(LocalImagineColorPalette.current)

        @JvmStatic @Composable @ReadOnlyComposable
        fun customColors(theme: MaterialTheme) = ThemeColors(LocalImagineColorPalette.current)

        @JvmStatic @Composable @ReadOnlyComposable
        fun colorsFor(theme: MaterialTheme) = ThemeColors(LocalImagineColorPalette.current)

        @JvmStatic @Composable @ReadOnlyComposable
        fun extendedColors(theme: MaterialTheme) = ThemeColors(LocalImagineColorPalette.current)
    }
}
