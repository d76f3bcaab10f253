/*
 * Builds the scrollable body of an advanced-settings bottom sheet. invoke lays out a LazyColumn
 * whose item-building content is an AdvanceSettingsListContent made from all the constructor
 * values. The class only carries values and callbacks through. Selected indices, slider values and
 * toggles come from the caller, and changes go back through the on-prefixed callbacks, so the
 * caller owns that state. The one mutable value held here is expandedState, a MutableState passed
 * by reference, so any change made to it through the list content is the same object the caller
 * reads.
 */
package app.home.advancesettings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.components.AdvanceSettingsFlags
import app.options.ImageOptions

/**
 * No bounds are checked in this class. Keeping selectedFormatIndex, selectedSizeIndex and
 * selectedFilterIndex within formats, sizes and filters is left to whoever builds it. brightness,
 * contrast and compressionLevel are forwarded as given, together with their change callbacks.
 */
class BottomSheetAdvanceSettings(
    private val settings: List<Any?>,
    private val isPremium: Boolean,
    private val activeSetting: String,
    private val setSetting: (String) -> Unit,
    private val selectedQuality: Int,
    private val showAdvanced: Boolean,
    private val rotate: () -> Unit,
    private val previewContent: @Composable (Modifier) -> Unit,
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val maxSize: Int,
    private val flip: () -> Unit,
    private val selectedFormatIndex: Int,
    private val selectedSizeIndex: Int,
    private val formats: List<Any?>,
    private val onFormatSelected: (Int) -> Unit,
    private val sizes: List<Any?>,
    private val onSizeSelected: (Int) -> Unit,
    private val lockAspectRatio: () -> Unit,
    private val filters: List<Any?>,
    private val selectedFilterIndex: Int,
    private val onFilterSelected: (Int) -> Unit,
    private val flags: AdvanceSettingsFlags,
    private val onFlagsChange: (AdvanceSettingsFlags) -> Unit,
    private val aspectRatioLocked: Boolean,
    private val brightness: Float,
    private val onBrightnessChange: (Float) -> Unit,
    private val onContrastChange: (Float) -> Unit,
    private val contrast: Float,
    private val isProcessing: Boolean,
    private val imageOptions: ImageOptions,
    private val expandedState: MutableState<Boolean>,
    private val keepMetadata: Boolean,
    private val onKeepMetadataChange: (Boolean) -> Unit,
    private val removeBackground: Boolean,
    private val compress: Boolean,
    private val onRemoveBackgroundChange: (Boolean) -> Unit,
    private val exportImage: () -> Unit,
    private val applyToAll: Boolean,
    private val compressionLevel: Float,
    private val onCompressionLevelChange: (Float) -> Unit
) {
    // The opt-in covers SheetValue, which is an experimental Material 3 type used in this
    // signature.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(dismissLambda: () -> Unit, sheetState: SheetValue) {
        // Padding is 16dp on each side, 13dp on top and 28dp at the bottom, which leaves more room
        // below the last item than above the first. Because padding comes before fillMaxWidth, the
        // column fills the width and the padding is inside it. content expects a lambda with a
        // LazyListScope receiver, so AdvanceSettingsListContent is used as that lambda. It is
        // rebuilt on each composition of invoke, with its arguments in their declared positional
        // order.
        LazyColumn(
            modifier = Modifier
                .padding(start = 16.dp, top = 13.dp, end = 16.dp, bottom = 28.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            content = AdvanceSettingsListContent(
                settings,
                isPremium,
                activeSetting,
                setSetting,
                selectedQuality,
                showAdvanced,
                rotate,
                previewContent,
                imageWidth,
                imageHeight,
                maxSize,
                flip,
                selectedFormatIndex,
                selectedSizeIndex,
                formats,
                onFormatSelected,
                sizes,
                onSizeSelected,
                lockAspectRatio,
                filters,
                selectedFilterIndex,
                onFilterSelected,
                flags,
                onFlagsChange,
                aspectRatioLocked,
                brightness,
                onBrightnessChange,
                onContrastChange,
                contrast,
                isProcessing,
                imageOptions,
                expandedState,
                keepMetadata,
                onKeepMetadataChange,
                removeBackground,
                compress,
                onRemoveBackgroundChange,
                exportImage,
                applyToAll,
                compressionLevel,
                onCompressionLevelChange
            ),
        )
    }
}
