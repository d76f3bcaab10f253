/*
 * Holds a fixed set of values and callbacks for an advanced-settings sheet and, when invoked
 * during composition, passes every one of them unchanged to j_2.c. The class keeps no state of its
 * own. Each constructor parameter is a read-only private field, so showing a changed value means
 * building a new instance. A caller creates it with the current values and then calls the instance
 * like a composable function.
 */
package app.home.advancesettings

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.components.AdvanceSettingsFlags
import app.options.ImageOptions
import app.result.ResultSpecification

/**
 * The parameters mix plain values, such as flags, scale, angle and lists, with callbacks of
 * several shapes. fileSize and previewBitmap may be null and are passed on as they are, with no
 * checks.
 */
class AdvanceSettingsSheetContent(
    private val adjustingCrop: Boolean,
    private val imageSettings: ResultSpecification,
    private val loading: Boolean,
    private val activeSetting: Boolean,
    private val updateUiState: Int,
    private val setResult: Int,
    private val applyCrop: String,
    private val activeSettings: (String) -> Unit,
    private val brightness: (String) -> Unit,
    private val close: (Int) -> Unit,
    private val quality: (Int) -> Unit,
    private val valueAnimators: (Float) -> Unit,
    private val onRetry: () -> Unit,
    private val toggleSetting: () -> Unit,
    private val setActiveOption: Float,
    private val previewScale: Float,
    private val onPreviewScaleChange: (Float) -> Unit,
    private val rotationAngle: Float,
    private val fileSize: Long?,
    private val flags: AdvanceSettingsFlags,
    private val onFlagsChange: (AdvanceSettingsFlags) -> Unit,
    private val onReset: () -> Unit,
    private val settings: List<Any?>,
    private val onSettingSelected: (Int) -> Unit,
    private val formats: List<Any?>,
    private val sizes: List<Any?>,
    private val filters: List<Any?>,
    private val showAdvanced: Boolean,
    private val isProcessing: Boolean,
    private val onShowAdvancedChange: (Boolean) -> Unit,
    private val onDismiss: () -> Unit,
    private val imageOptions: ImageOptions,
    private val keepMetadata: Boolean,
    private val previewContent: @Composable (Modifier) -> Unit,
    private val previewBitmap: Bitmap?,
    private val compress: Boolean,
    private val onApply: () -> Unit,
    private val onCancel: () -> Unit,
    private val removeBackground: Boolean,
    private val onRemoveBackgroundChange: (Boolean) -> Unit,
    private val isPremium: Boolean,
    private val aspectRatioLocked: Boolean,
    private val exportImage: () -> Unit,
    private val onQualityChange: (Int) -> Unit
) {
    // This can only be called from a composable scope. It emits whatever j_2.c composes and
    // returns nothing.
    @Composable
    operator fun invoke() {
        // The arguments are positional and follow the parameter declaration order exactly. Many of
        // them share a type, such as the several Booleans, Floats and (String) -> Unit callbacks,
        // so swapping two of them would still compile but would send values to the wrong slot.
        com.facebook.appevents.j_2.c(
            adjustingCrop,
            imageSettings,
            loading,
            activeSetting,
            updateUiState,
            setResult,
            applyCrop,
            activeSettings,
            brightness,
            close,
            quality,
            valueAnimators,
            onRetry,
            toggleSetting,
            setActiveOption,
            previewScale,
            onPreviewScaleChange,
            rotationAngle,
            fileSize,
            flags,
            onFlagsChange,
            onReset,
            settings,
            onSettingSelected,
            formats,
            sizes,
            filters,
            showAdvanced,
            isProcessing,
            onShowAdvancedChange,
            onDismiss,
            imageOptions,
            keepMetadata,
            previewContent,
            previewBitmap,
            compress,
            onApply,
            onCancel,
            removeBackground,
            onRemoveBackgroundChange,
            isPremium,
            aspectRatioLocked,
            exportImage,
            onQualityChange
        )
    }
}
