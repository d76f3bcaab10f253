/*
 * Builds an UnclipPayload for one page, sends it to the network use case's inpaint generation
 * call, and returns what that call yields. isEditMode picks the source of each field. In edit mode
 * the values come from the live uiState. Otherwise they come from the page at pageIndex in
 * viewModel.images, and some fields fall back to uiState when the page lacks them. In both modes
 * the style prompts and the aspect ratio are looked up in lists held in uiState.
 */
package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import unnamed.ComposeHelpers
import app.image.payload.UnclipPayload
import app.model.AspectRatioOption
import app.model.Style
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import seed.SeedRanges
import java.io.File
import kotlin.random.Random
import kotlin.random.nextLong

internal suspend fun buildPageItemJob(
    viewModel: SharedViewModel,
    isEditMode: Boolean,
    pageIndex: Int
): Any? {
    val onGenerateClick = viewModel.networkUseCase.generateImageUsingInPaint
    val imageCollections = viewModel.images
    val uiState = viewModel.uiState
    // getOrNull gives null past the end, but several non-edit branches below index
    // imageCollections directly, so pageIndex must be in range outside edit mode.
    val currentPageModel = imageCollections.getOrNull(pageIndex)

    // The tags are first flattened to one string, so [a, b] becomes "a, b". That string then goes
    // with the prompt and a ", " separator to ComposeHelpers.join.
    val finalPrompt  = if (isEditMode) {
        ComposeHelpers.join(uiState.value.prompt, ", ", uiState.value.tagsList.joinToString(", "))
    } else {
        ComposeHelpers.join(imageCollections[pageIndex].prompt, ", ", imageCollections[pageIndex].tagsList.joinToString(", "))
    }
    // The !! turns a missing image into a NullPointerException. Edit mode needs unclipImageBitmap;
    // otherwise the page's unclipImage or, failing that, melbeRaImageBitmap must be set.
    val mlImage = if (isEditMode) {
        uiState.value.unclipImageBitmap!!
    } else {
        (currentPageModel?.unclipImage ?: uiState.value.melbeRaImageBitmap)!!

    }

    val finalCfgScale  = if (isEditMode) {
        uiState.value.cfgStrength
    } else {
        currentPageModel?.cfgStrength ?: uiState.value.cfgStrength
    }

    val finalSeed = if (isEditMode) {
        uiState.value.seed
    } else {
        // Outside edit mode, each call draws a fresh seed within SeedRanges.DEFAULT, so repeated
        // runs differ.
        Random.nextLong(SeedRanges.DEFAULT)
    }

    val finalNegativePrompt = if (isEditMode) {
        ComposeHelpers.join(uiState.value.negativePrompt, ", ", uiState.value.negativeTagsList.joinToString(", "))
    } else {
        // Only the base negative prompt falls back to uiState; the negative tags always come from
        // the page.
        ComposeHelpers.join(currentPageModel?.negativePrompt ?: uiState.value.negativePrompt, ", ", imageCollections[pageIndex].negativeTagsList.joinToString(", "))
    }

    val stylePrompt = if (isEditMode) {
        // Takes the first style whose incrementalId equals the selected id; with no match the
        // style prompt is an empty string.
        val selectedStyle = uiState.value.stylesList.map { it as Style }.find {
            it.incrementalId == uiState.value.selectedStyleId
        }
        selectedStyle?.initPrompt ?: ""
    } else {
        val selectedStyle = imageCollections[pageIndex].let { page ->
            uiState.value.stylesList.map { it as Style }.find { it.incrementalId == page.selectedStyleId }
        }
        selectedStyle?.initPrompt ?: ""
    }

    val tagList = if (isEditMode) {
        uiState.value.tagsList.joinToString(", ")
    } else {
        imageCollections[pageIndex].tagsList.joinToString(", ")
    }

    // Same lookup as stylePrompt, but it reads negInitPrompt.
    val styleNegativePrompt = if (isEditMode) {
        val selectedStyle = uiState.value.stylesList.map { it as Style }.find {
            it.incrementalId == uiState.value.selectedStyleId
        }
        selectedStyle?.negInitPrompt ?: ""
    } else {
        val selectedStyle = imageCollections[pageIndex].let { page ->
            uiState.value.stylesList.map { it as Style }.find { it.incrementalId == page.selectedStyleId }
        }
        selectedStyle?.negInitPrompt ?: ""
    }

    // Same null rule as the image: a missing path throws here.
    val mlFilePath  = if (isEditMode) {
        uiState.value.unclipImagePath!!

    } else {
        (currentPageModel?.unclipImagePath ?: uiState.value.melbeRaImagePath)!!
    }

    val selectedSteps = if (isEditMode) {
        uiState.value.steps

    } else {
        imageCollections[pageIndex].steps
    }

    // With no selected model, steps count as enabled.
    val isStepsEnabled = if (isEditMode) {
        uiState.value.selectedModel?.stepsEnabled
            ?: true
    } else {
        imageCollections[pageIndex].selectedModel?.stepsEnabled
            ?: true
    }

    // In both modes the stored index selects from uiState's aspectRatioList, so an index outside
    // that list throws.
    val selectedAspectRatio = if (isEditMode) {
        (uiState.value.aspectRatioList[uiState.value.selectedAspectRatioIndex] as AspectRatioOption).key
    } else {
        (uiState.value.aspectRatioList[imageCollections[pageIndex].selectedAspectRatioIndex] as AspectRatioOption).key
    }

    val selectedModelId = if (isEditMode) {
        uiState.value.selectedModel?.id

    } else {
        imageCollections[pageIndex].selectedModel?.id
    }

    val payload = UnclipPayload(
        finalPrompt,
        finalCfgScale,
        tagList,
        mlImage,
        mlFilePath,
        File(""),
        finalSeed,
        finalNegativePrompt,
        stylePrompt,
        styleNegativePrompt,
        selectedModelId,
        0,
        selectedSteps,
        isStepsEnabled,
        selectedAspectRatio
    )
    // Hands the payload and this coroutine's continuation straight to the generate call, so that
    // call's result, or its suspension, becomes this function's result.
    return suspendCoroutineUninterceptedOrReturn { continuation -> onGenerateClick.invoke(payload, continuation) }
}
