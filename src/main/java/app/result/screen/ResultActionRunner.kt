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

/**
 * A callback whose behaviour depends on actionId: 0 shares, 1 saves, 2 hides the bottom sheet, 3
 * closes the edit sheet, and any other value loads the selected image's settings.
 */
class ResultActionRunner(
    private val actionId: Int,
    private val sharedViewModel: SharedViewModel,
    private val viewModel: ResultViewModel,
) : () -> Unit {
    /**
     * Defaults to action 0.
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
            0 -> {
            AppLogger.tag("ShareImageUri")
            e_2.imageAt(sharedVm, e_2.selectedPosition(sharedVm))
            AdDebug.log()
            // ClearAllStyles is sent only when some style is selected.
            if (sharedVm.imagePositions.isNotEmpty())
                resVm.onEvent(ClearAllStyles.INSTANCE)
        }

        1 -> {
            val uri = e_2.imageAt(sharedVm, e_2.selectedPosition(sharedVm)).tempImageUri
            resVm.onEvent(SaveButtonClicked(uri))
        }

        2 -> {
            resVm.setBottomSheetVisible(false)
            h_2.i0(sharedVm, false)
        }

        3 -> {
            resVm.onEvent(ChangeEditSheetVisibility(false))
            resVm.trackEvent("EP_Close")
            h_2.i0(sharedVm, false)
        }

        else -> {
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

            // Throws NullPointerException if no image is selected when this branch runs.
            val img = resVm.selectedImage.value!!

            h_2.h0(sharedVm, img.bsPrompt)
            h_2.Y(sharedVm, img.bsNegPrompt)
            // Optional fields are copied only when non-null, so a null leaves the shared value
            // untouched by this action.
            img.bsAspectRatioIndex?.let {
                h_2.o0(sharedVm, it)
            }
            h_2.w0(sharedVm, img.unclipImagePath)
            img.seed?.let {
                h_2.n0(sharedVm, it)
            }
            h_2.Q(sharedVm, img.cfgScale)
            h_2.k0(sharedVm, img.bsStrength)
            sharedVm.updateUiState(sharedVm.uiState.value.copy(selectedModeIndex = img.selectedModeIndex))
            img.fenbeTixMask?.let {
                h_2.d0(sharedVm, it)
            }
            img.remixImage?.let {
                h_2.b0(sharedVm, it)
            }
            img.remixImagePath?.let {
                h_2.e0(sharedVm, it)
            }
            img.fenbeTixMaskPath?.let {
                h_2.c0(sharedVm, it)
            }
            img.baseRemixImagePath?.let {
                h_2.a0(sharedVm, it)
            }
            h_2.V(sharedVm, img.beldeRex)
            h_2.s0(sharedVm, img.steps)
            sharedVm.updateUiState(sharedVm.uiState.value.copy(selectedModel = img.selectedModel))
            resVm.onEvent(SelectStyle(img.selectedStyle))
            h_2.u0(sharedVm, img.tagsList)
            h_2.X(sharedVm, img.negativeTags)

            AppLogger.tag("SeedFixation")
            AdDebug.log()

            h_2.m0(sharedVm, img.isSeedFixed)
            // History is cleared only after every field has been copied.
            resVm.onEvent(ClearHistory.INSTANCE)

            }
        }
    }
}
