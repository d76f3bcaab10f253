/*
 * Holds every argument of the home screen content as fields, so that the call can be made later
 * from a composable context. Invoking it passes all 33 fields straight to
 * HomeScreenContentKt.HomeScreenContent in declaration order, followed by the current composer and
 * six zero ints. Nothing is computed or changed on the way.
 */
package app.home.components2

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import app.home.components.AdvanceSettingsFlags
import androidx.compose.runtime.currentComposer
import app.model.Mode
import app.model.Model
import app.model.PremiumFeatures
import app.model.Style

/**
 * The field order must match the parameter order of HomeScreenContent, because invoke forwards the
 * fields by position; reordering or adding a field means changing the call too.
 */
class HomeGridComposable(
    private val models: List<Any>,
    private val imageInfo: Style?,
    private val prompt: String,
    private val resultState: Mode?,
    private val cardWidth: Float,
    private val previewImage: Bitmap?,
    private val tags: List<Any>,
    private val label: String,
    private val onClick: (Any) -> Unit,
    private val isLoading: Boolean,
    private val columnCount: Int,
    private val options: List<Any>,
    private val gridItems: List<Any>,
    private val gridState: LazyGridState,
    private val styleState: AdvanceSettingsFlags,
    private val timestamp: Long?,
    private val spacing: Float,
    private val banner: Bitmap?,
    private val isEnabled: Boolean,
    private val isVisible: Boolean,
    private val isChecked: Boolean,
    private val padding: Float,
    private val sections: List<Any>,
    private val promptConfig: Model?,
    private val modelInfo: PremiumFeatures,
    private val isFavorite: Boolean,
    private val entries: List<Any>,
    private val footers: List<Any>,
    private val isExpanded: Boolean,
    private val isSelected: Boolean,
    private val position: Int,
    private val icon: Bitmap?,
    private val caption: String
) {
    @Composable
    operator fun invoke() {
        // This must run during composition, since currentComposer is read at this point.
        HomeScreenContentKt.HomeScreenContent(
            models, imageInfo, prompt, resultState, cardWidth, previewImage, tags, label, onClick,
            isLoading, columnCount, options, gridItems, gridState, styleState, timestamp, spacing,
            banner, isEnabled, isVisible, isChecked, padding, sections, promptConfig, modelInfo,
            isFavorite, entries, footers, isExpanded, isSelected, position, icon, caption,
            currentComposer, 0, 0, 0, 0, 0, 0
        )
    }
}
