/*
 * Fetches saveImageTypes first, then puts them into mutableUiState's items through update, which
 * retries if the state changes concurrently.
 */
package app.imagesettings

import com.valrebex.home.screens.imagesettings.ImageSettingViewModel
import kotlinx.coroutines.flow.update

suspend fun ImageSettingsRefresher(
    viewModel: ImageSettingViewModel
) {
    val items = viewModel.saveImageTypes()
    viewModel.mutableUiState.update {
        it.copy(items = items)
    }
}
