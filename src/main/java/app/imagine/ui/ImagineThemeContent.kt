/*
 * Collects the activity's UI state, resolves dark mode, applies ImagineTheme, and renders the
 * navigation content with that same state.
 */
package app.imagine.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mirator.aiart.ui.activity.ImagineActivity
import theme.ImagineTheme

@Composable
internal fun ImagineThemeContent(
    activity: ImagineActivity
) {
    val uiState = activity.viewModel.uiFlow.collectAsStateWithLifecycle().value
    val isDarkMode = uiState.isDarkMode
    // A null preference means the theme follows the system setting.
    val isDarkTheme = isDarkMode ?: isSystemInDarkTheme()

    ImagineTheme(isDarkTheme) {
        ImagineNavContent(
            activity = activity,
            themeState = uiState
        )
    }
}
