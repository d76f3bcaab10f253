/*
 * Builds the three theme options with System preselected. It then watches the "App Theme"
 * preference, which defaults to "System", and hands each emitted value to ApplyThemeModeCoroutine
 * together with the view model and the option list.
 */
package app.imagine.ui

import com.mirator.aiart.R
import com.mirator.aiart.ui.activity.ActivityViewModel
import kotlinx.coroutines.flow.collectLatest
import app.prefs.TypedPreference

internal class ThemeOptionsLoader(
    private val viewModel: ActivityViewModel
) {
    suspend fun load() {
        val list = listOf(
            AppThemeBottomSheetItem(R.drawable.ic_system_default, "System", true),
            AppThemeBottomSheetItem(R.drawable.ic_light_mode, "Light", false),
            AppThemeBottomSheetItem(R.drawable.ic_dark_mode, "Dark", false)
        )

        val store = viewModel.prefs.defaultSaveOptions
        val themeFlow = TypedPreference(
            "App Theme",
            "System",
            store.changes,
            store.preferences,
            store.coroutineContext,
            1
        ).changes()
        @Suppress("UNCHECKED_CAST")
        val collector = ApplyThemeModeCoroutine(viewModel, list, null) as suspend (Any?) -> Unit

        // collectLatest cancels work on the previous value when a new one arrives, and load keeps
        // suspending for as long as the flow emits.
        themeFlow.collectLatest(collector)
    }
}
