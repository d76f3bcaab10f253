/*
 * Suspends while collecting prefs.createSaveImageType and hands each value to
 * ImageSettingsUpdater. collectLatest cancels an unfinished update when a newer value arrives.
 */
package app.imagesettings

import kotlinx.coroutines.flow.collectLatest
import com.valrebex.home.screens.imagesettings.ImageSettingViewModel

suspend fun ImageSettingsCollector(
    viewModel: ImageSettingViewModel
) {
    @Suppress("UNCHECKED_CAST")
    viewModel.prefs.createSaveImageType.collectLatest(
        ImageSettingsUpdater(
            viewModel,
            null
        ) as suspend (Any?) -> Unit
    )
}
