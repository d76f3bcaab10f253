package app.imagesettings

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import v2.ImageItem
import app.theme.themeColors
import app.ui.downloadimage.SaveImageTypeItem
import com.valrebex.home.screens.imagesettings.ImageSettingViewModel

/**
 * Renders one row per index of items, followed by a divider.
 */
class ImageSettingsItemContent(
    private val items: List<ImageItem>,
    private val state: ImageSettingsUiState,
    private val viewModel: ImageSettingViewModel,
    private val stateHolder: MutableState<Any?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within items' bounds, or this throws IndexOutOfBoundsException.
        val item = items[index]
        val uiState = state
        // A new click handler is built from the current uiState on each composition; a premium
        // type picked without premium raises the premium sheet's flag (app.ui.actions.ActionDispatcher
        // kind 16, whose class holds unserved SDK code).
        SaveImageTypeItem(
            saveImageType = item,
            hideCrown = uiState.isPremium,
            onClick = { if (viewModel.onItemClicked(it)) stateHolder.value = true }
        )
        // Drawn after every row, including the last one.
        Divider(
            modifier = Modifier.height(1.dp),
            color = MaterialTheme.themeColors.divider
        )
    }
}
