/*
 * Runs one of several result-screen actions, chosen by an integer id, whenever the object is
 * invoked as a no-argument function. Each action drives the result view model, the shared view
 * model or both. Ids 0 to 3 pick short fixed actions. Any other id copies the selected image's
 * stored generation settings into the shared view model and then sends ClearHistory. The object
 * holds no state beyond its constructor arguments, so one instance can be invoked again and again.
 */
package app.result.screen

import com.bumptech.glide.e_2
import com.facebook.appevents.h_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel
import app.logging.AdDebug
import app.logging.AppLogger
import app.editor.state.ChangeEditSheetVisibility
import app.editor.state.ClearAllStyles
import app.editor.state.ClearHistory
import app.editor.state.SaveButtonClicked
import app.editor.state.SelectStyle
import app.editor.state.SendAnalyticsEvent
import app.editor.state.UpdateCurrentAnalyticsTriple
import app.home.actions.copy

class ResultActionRunner(
    private val actionId: Int,
    private val sharedViewModel: SharedViewModel,
    private val viewModel: ResultViewModel,
) : () -> Unit {
    /**
     * Defaults actionId to 0, the branch that logs and may send ClearAllStyles.
     */
    constructor(sharedViewModel: SharedViewModel, viewModel: ResultViewModel) : this(
        0,
        sharedViewModel,
        viewModel
    )

    override fun invoke() {
        runAction()
    }

    private fun runAction() {
        val sharedVm = sharedViewModel
        val resVm = viewModel

        when (actionId) {
            // ClearAllStyles is sent only when sharedVm.imagePositions is non-empty; an empty list
            // leaves the styles as they are.
            0 -> {
            AppLogger.tag("ShareImageUri")
            e_2.imageAt(sharedVm, e_2.selectedPosition(sharedVm))
            AdDebug.log()
            if (sharedVm.imagePositions.isNotEmpty())
                resVm.onEvent(ClearAllStyles.INSTANCE)
        }

        1 -> {
            // The save target is the temp URI of the image at the shared view model's selected
            // position.
            val uri = e_2.imageAt(sharedVm, e_2.selectedPosition(sharedVm)).tempImageUri
            resVm.onEvent(SaveButtonClicked(uri))
        }

        2 -> {
            // Hides the bottom sheet first, then resets the shared prompt-error flag.
            resVm.setBottomSheetVisible(false)
            h_2.setPromptError(sharedVm, false)
        }

        3 -> {
            // Closes the edit sheet, records EP_Close, then resets the prompt-error flag.
            resVm.onEvent(ChangeEditSheetVisibility(false))
            resVm.trackEvent("EP_Close")
            h_2.setPromptError(sharedVm, false)
        }

        else -> {
            // Any id other than 0 to 3 lands here, for example 4 or -1. Both analytics events go
            // out before the selected image is read.
            resVm.onEvent(SendAnalyticsEvent("Rs_Bs_Edit_Button_Clicked"))
            resVm.onEvent(
                UpdateCurrentAnalyticsTriple(
                    Triple(
                        "Rs_Edit_Image",
                        "RS_Edit_Ad_Try_Fail_On_",
                        "RS_Edit_Ad_Try_Success_On_"
                    )
                )
            )

            // The !! throws NullPointerException when no image is selected. By then the two
            // analytics events above have already been sent, but no shared setting has changed.
            val img = resVm.selectedImage.value!!

            h_2.setPrompt(sharedVm, img.bsPrompt)
            h_2.setNegativePrompt(sharedVm, img.bsNegPrompt)
            // Nullable settings (aspect ratio, seed, mask and remix bitmaps and paths) are applied
            // only when present, so a null keeps whatever the shared view model already holds.
            img.bsAspectRatioIndex?.let {
                h_2.setSelectedAspectRatioIndex(sharedVm, it)
            }
            h_2.setUnclipImagePath(sharedVm, img.unclipImagePath)
            img.seed?.let {
                h_2.setSeed(sharedVm, it)
            }
            h_2.setCfgStrength(sharedVm, img.cfgScale)
            h_2.setRemixStrength(sharedVm, img.bsStrength)
            // Each update copies from the current uiState.value at the time of the call, so
            // selectedModeIndex here and selectedModel below are written in two separate updates.
            sharedVm.updateUiState(sharedVm.uiState.value.copy(selectedModeIndex = img.selectedModeIndex))
            img.fenbeTixMask?.let {
                h_2.setMelbeRaMaskBitmap(sharedVm, it)
            }
            img.remixImage?.let {
                h_2.setMelbeRaImageBitmap(sharedVm, it)
            }
            img.remixImagePath?.let {
                h_2.setMelbeRaImagePath(sharedVm, it)
            }
            img.fenbeTixMaskPath?.let {
                h_2.setMelbeRaMaskPath(sharedVm, it)
            }
            img.baseRemixImagePath?.let {
                h_2.setMelbeRaBaseDrasaRiaPath(sharedVm, it)
            }
            h_2.setBeldeRex(sharedVm, img.beldeRex)
            h_2.setSteps(sharedVm, img.steps)
            sharedVm.updateUiState(sharedVm.uiState.value.copy(selectedModel = img.selectedModel))
            resVm.onEvent(SelectStyle(img.selectedStyle))
            h_2.setTagsList(sharedVm, img.tagsList)
            h_2.setNegativeTagsList(sharedVm, img.negativeTags)

            AppLogger.tag("SeedFixation")
            AdDebug.log()

            // Seed fixation is applied after all other settings, and ClearHistory is sent last.
            h_2.setIsSeedFixed(sharedVm, img.isSeedFixed)
            resVm.onEvent(ClearHistory.INSTANCE)

            }
        }
    }
}
