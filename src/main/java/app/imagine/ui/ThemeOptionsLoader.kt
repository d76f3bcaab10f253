package app.imagine.ui

import com.mirator.aiart.R
import com.mirator.aiart.ui.activity.ActivityViewModel
import flowutil.collectWith
import app.prefs.TypedPreference

internal class ThemeOptionsLoader(
    private val viewModel: ActivityViewModel
) {
    suspend fun load() {
        // The sheet reads exactly three entries by index, so this list needs at least three.
        // "System" starts selected.
        val list = listOf(
            AppThemeBottomSheetItem(R.drawable.ic_system_default, "System", true),
            AppThemeBottomSheetItem(R.drawable.ic_light_mode, "Light", false),
            AppThemeBottomSheetItem(R.drawable.ic_dark_mode, "Dark", false)
        )

        val store = viewModel.prefs.store.value
        val themeFlow = TypedPreference(
            "App Theme",
            "System",
            store.dataStore,
            store.scope,
            store.serializer,
            1
        ).asFlow()
        val collector = SwitchLambda(viewModel, list, null)

        // This suspends while collecting, so call load from a coroutine.
        collectWith(themeFlow, collector)
    }
}
