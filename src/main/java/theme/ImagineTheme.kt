/*
 * Picks the app's own colour palette by darkTheme and provides it to the content through a
 * composition local, next to Material 3's default dark or light colour scheme. The MaterialTheme
 * extensions below all wrap LocalImagineColorPalette.current in a new ThemeColors, so they read
 * the palette of the nearest enclosing ImagineTheme.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.DarkColorPalette
import app.theme.LightColorPalette
import app.theme.LocalImagineColorPalette
import app.theme.ThemeColors

/** Provides the dark or the light palette to the content, with the matching Material colours. */
@Composable
fun ImagineTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    // Both choices are keyed on the same flag, so the custom palette and the Material scheme are
    // always both dark or both light.
    CompositionLocalProvider(LocalImagineColorPalette provides if (darkTheme) DarkColorPalette else LightColorPalette) {
        // The Material scheme is the library default, not one derived from the custom palette.
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
    }
}

typealias AppColors = app.theme.AppColors

/**
 * These six accessors, three properties and three functions, are interchangeable: each builds a
 * new ThemeColors from the same composition local and differs only in name and form.
 */
val MaterialTheme.appColors: ThemeColors
    @Composable @ReadOnlyComposable get() = ThemeColors(LocalImagineColorPalette.current)

@Composable @ReadOnlyComposable
fun MaterialTheme.appColors() = ThemeColors(LocalImagineColorPalette.current)

val MaterialTheme.themeColors: ThemeColors
    @Composable @ReadOnlyComposable get() = ThemeColors(LocalImagineColorPalette.current)

@Composable @ReadOnlyComposable
fun MaterialTheme.themeColors() = ThemeColors(LocalImagineColorPalette.current)

val MaterialTheme.colors: ThemeColors
    @Composable @ReadOnlyComposable get() = ThemeColors(LocalImagineColorPalette.current)

@Composable @ReadOnlyComposable
fun MaterialTheme.colorsFor() = ThemeColors(LocalImagineColorPalette.current)

val WarningColor = Color(0xFFF9A825)

/** Header backgrounds of the profile screen, picked at random (six of them). */
val profileBackgroundColors = listOf(
    Color(0xFFFFCDD2), Color(0xFFF8BBD0), Color(0xFFD1C4E9),
    Color(0xFFBBDEFB), Color(0xFFC8E6C9), Color(0xFFFFE0B2),
)
