/*
 * Composes the advanced settings sheet for the selected result image. It reads the shown values
 * from the result view model's selected image, the shared UI state, params and config, and chooses
 * the setting rows by specification type. It then passes all of these, with numbered callback
 * objects, to j_2.c. Each selectedImage.value!! read assumes an image is selected; with none,
 * composition throws. The callbacks made here capture the view model and sID, so edits in the
 * sheet flow back as view-model events, not as return values.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.result.screen

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel

import callbacks.SelectionCallback
import com.facebook.appevents.j_2
import config.ResultScreenConfig
import app.editor.state.CloseDialog
import errors.InvalidStateException
import handlers.ClickRequestHandler
import resultactions.ResultViewModelCallback
import app.home.actions.SharedUiState
import sheet.CfgScaleSetting
import sheet.ImageCountSetting
import sheet.ImageStrengthSetting
import sheet.ModelSetting
import sheet.PromptSetting
import sheet.SamplerSetting
import sheet.SeedSetting
import sheet.SheetItem
import sheet.StepsSetting
import spec.ResultSpecification

class ResultSheetContent(
    private val params: ResultScreenParams,
    private val sharedViewModel: SharedViewModel,
    private val resultViewModel: ResultViewModel,
    private val resultScreenSpecification: ResultSpecification,
    private val sharedUiState: SharedUiState,
    private val config: ResultScreenConfig,
    private val onEvent: (Any) -> Unit,
    private val sID: String,
) {
    @Composable
    operator fun invoke(onDismiss: () -> Unit, sheetValue: SheetValue) {

        val showFixFaceDialog = params.showFixFaceDialog
        val isConnected = sharedViewModel.connectivity.isConnected()
        val viewModel = resultViewModel
        // Both the image and its selectedModeIndex must be non-null, or this throws before
        // anything is composed.
        val selectedModeIndex = viewModel.selectedImage.value!!.selectedModeIndex!!
        // The width in dp depends on connectivity: 700 when connected, 500 when not.
        val widthDp = if (sharedViewModel.connectivity.isConnected()) 700 else 500
        // The state holder itself is kept, so every later read goes through its current value.
        val selectedImage = viewModel.selectedImage
        val negPrompt = selectedImage.value!!.negPrompt
        val cfgScale = selectedImage.value!!.cfgScale
        val seed = selectedImage.value!!.seed
        val strength = selectedImage.value!!.strength
        // The offered advanced settings depend on the kind of result shown
        val settings = when (resultScreenSpecification) {
            is ExtendedResultSpecification -> listOf<SheetItem>(
                ModelSetting,
                PromptSetting,
                StepsSetting,
                SamplerSetting,
                CfgScaleSetting,
                ImageCountSetting,
                SeedSetting
            )
            is StandardResultSpecification -> listOf<SheetItem>(
                PromptSetting,
                ImageStrengthSetting,
                CfgScaleSetting,
                SeedSetting
            )
            is CompactResultSpecification -> listOf<SheetItem>(
                PromptSetting,
                CfgScaleSetting,
                SeedSetting
            )
            else -> throw InvalidStateException()
        }
        val aspectRatios = sharedUiState.aspectRatios
        // Processing status comes from the shared UI state, not from the selected image.
        val isProcessing = sharedUiState.isProcessing
        val autoEnhance = selectedImage.value!!.autoEnhance
        val guidance = selectedImage.value!!.guidance
        val imageSize = params.imageSize
        // With no modelConfig, the model counts as not premium, negative prompts as supported and
        // image input as unsupported.
        val isPremiumModel = selectedImage.value!!.modelConfig?.isPremium ?: false
        val supportsNegativePrompt = selectedImage.value!!.modelConfig?.supportsNegativePrompt ?: true
        val supportsImageInput = selectedImage.value!!.modelConfig?.supportsImageInput ?: false
        val sourceBitmap = selectedImage.value!!.sourceBitmap
        val selectedTags = selectedImage.value!!.selectedTags
        val configItems = config.data.items
        val privateMode = selectedImage.value!!.privateMode
        // Rebuilt only when onEvent changes, so the sheet gets a stable callback that emits
        // CloseDialog.
        val onCloseDialog = remember(onEvent) { { onEvent(CloseDialog.INSTANCE) } }
        // Arguments are positional, and the kinds decide which field each callback writes.
        // ResultFieldCallback 1 tracks the seed, 2 sets the CFG scale, 3 sets the strength and 0
        // sets the negative prompt. SheetDismissAction 0 shows the feedback dialog and 1 brings
        // back the edit sheet. Swapping any of these changes what a control does.
        j_2.c(
            showFixFaceDialog,
            resultScreenSpecification,
            isConnected,
            false,
            selectedModeIndex,
            widthDp,
            negPrompt,
            ResultFieldCallback(viewModel, sID, 1),
            ResultFieldCallback(viewModel, sID, 2),
            ResultFieldCallback(viewModel, sID, 3),
            ResultOptionHandler(viewModel, sID, sharedViewModel),
            null,
            SheetDismissAction(viewModel, 0),
            SheetDismissAction(viewModel, 1),
            cfgScale,
            guidance,
            ResultActionLambda(viewModel, 9),
            strength,
            seed,
            null,
            ResultActionLambda(viewModel, 10),
            ClickRequestHandler(sharedViewModel, 17),
            selectedTags,
            ResultActionLambda(viewModel, 6),
            configItems,
            settings,
            aspectRatios,
            autoEnhance,
            isProcessing,
            ResultActionLambda(viewModel, 7),
            ClickRequestHandler(sharedViewModel, 15),
            imageSize,
            isPremiumModel,
            ResultViewModelCallback(viewModel, 2),
            sourceBitmap,
            supportsImageInput,
            SelectionCallback(12, onEvent, viewModel),
            onCloseDialog,
            supportsNegativePrompt,
            ResultActionLambda(viewModel, 8),
            privateMode,
            true,
            ClickRequestHandler(sharedViewModel, 16),
            ResultFieldCallback(viewModel, sID, 0)
        )
    }
}
