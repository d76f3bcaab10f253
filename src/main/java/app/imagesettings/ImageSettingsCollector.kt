package app.imagesettings

import app.flow.collectEach
import com.valrebex.home.screens.imagesettings.ImageSettingViewModel

suspend fun ImageSettingsCollector(
    viewModel: ImageSettingViewModel
) {
    // One ImageSettingsUpdater is built up front and handles every emission.
    viewModel.prefs.settingsFlow().collectEach(
        handler = ImageSettingsUpdater(
            viewModel = viewModel
        )
    )
}
