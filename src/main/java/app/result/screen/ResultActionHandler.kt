/*
 * Turns one result-screen button press, chosen by actionId, into view-model events, image-list
 * updates and analytics. The shared view model holds the image collections and the selection that
 * e_2.selectedPosition reads, and the result view model receives editor events and tracking calls.
 * Edit copies the selected image's generation settings into an EditBottomSheetState and opens the
 * edit sheet. Face fix hands the selected position to imageUpdateCoroutine, and the two resets
 * replace the selected GeneratedImage in its SnapshotStateList. Every other actionId opens the
 * style sheet.
 */
package app.result.screen

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.analytics2.SettingsChangeEvent
import app.editor.state.ChangeEditSheetVisibility
import app.editor.state.EditBottomSheetState
import app.editor.state.ResetEditor
import app.editor.state.UpdateBottomSheetState
import app.home.actions.imageUpdateCoroutine
import android.net.Uri
import app.model.GeneratedImage
import app.model.ImagesCollection
import com.bumptech.glide.e_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel
import kotlinx.coroutines.launch

/**
 * Each instance is bound to one actionId and serves as a no-argument callback; source is the first
 * field of every SettingsChangeEvent the handler sends.
 */
class ResultActionHandler(
    private val sharedViewModel: SharedViewModel,
    private val viewModel: ResultViewModel,
    private val source: String,
    private val actionId: Int,
) : Function0<Unit> {
    /**
     * Every actionId, including values outside 0 to 3, reaches handleAction, which does the real
     * dispatch on the same value.
     */
    override fun invoke() {
        when (actionId) {
            0 -> handleAction()
            1 -> handleAction()
            2 -> handleAction()
            3 -> handleAction()
            else -> {
                handleAction()
            }
        }
    }

    /**
     * The selection is read each time this runs, not at construction, so one handler acts on
     * whichever image is selected when it is invoked.
     */
    private fun handleAction() {
        when (actionId) {
            0 -> {
                /* Edit */
                viewModel.onEvent(ResetEditor.INSTANCE)
                // collectionIndex decides, field by field, whether settings come from the stored
                // collection or from the current uiState; with three collections and a selected
                // collectionIndex of 5, getOrNull returns null and steps, seed, style, mode index,
                // tags and the other switched fields all fall back to uiState.
                val collectionIndex = e_2.selectedPosition(sharedViewModel).collectionIndex
                // Prompt, negative prompt, strength, cfg scale, model and the drasaRia, unclip and
                // mask values always come from the e_2 accessors, and selectedMode always comes
                // from uiState; only the rest switch on the collection lookup. When the collection
                // exists, seed is read from its generatedImagesList at imageIndex, which throws
                // IndexOutOfBoundsException if imageIndex is outside that list.
                val editBsState = EditBottomSheetState(
                    /* bsPrompt = */ e_2.promptAt(
                        sharedViewModel, e_2.selectedPosition(sharedViewModel)
                    ),
                    /* bsNegPrompt = */ e_2.negativePromptAt(
                        sharedViewModel, e_2.selectedPosition(sharedViewModel)
                    ),
                    /* bsStrength = */ e_2.strengthAt(
                        sharedViewModel, e_2.selectedPosition(sharedViewModel)
                    ),
                    /* bsAspectRatioIndex = */ if (sharedViewModel.images.getOrNull(collectionIndex) != null
                    ) sharedViewModel.images.getOrNull(e_2.selectedPosition(sharedViewModel).collectionIndex)!!.selectedAspectRatioIndex
                    else sharedViewModel.uiState.value.selectedAspectRatioIndex,
                    /* remixImage = */ e_2.drasaRiaAt(
                        sharedViewModel, e_2.selectedPosition(sharedViewModel)
                    ),
                    /* cfgScale = */ e_2.cfgStrengthAt(
                        sharedViewModel, e_2.selectedPosition(sharedViewModel)
                    ),
                    /* steps = */ if (sharedViewModel.images.getOrNull(collectionIndex) != null
                    ) sharedViewModel.images.getOrNull(e_2.selectedPosition(sharedViewModel).collectionIndex)!!.steps
                    else sharedViewModel.uiState.value.steps,
                    /* seed = */ if (sharedViewModel.images.getOrNull(collectionIndex) != null
                    ) (sharedViewModel.images.getOrNull(e_2.selectedPosition(sharedViewModel).collectionIndex)!!.generatedImagesList[e_2.selectedPosition(sharedViewModel).imageIndex] as GeneratedImage).seed
                    else sharedViewModel.uiState.value.seed,
                    /* selectedStyle = */ if (sharedViewModel.images.getOrNull(collectionIndex) != null
                    ) sharedViewModel.images.getOrNull(e_2.selectedPosition(sharedViewModel).collectionIndex)!!.selectedStyleId
                    else sharedViewModel.uiState.value.selectedStyleId,
                    /* selectedModeIndex = */ if (sharedViewModel.images.getOrNull(collectionIndex) != null
                    ) sharedViewModel.images.getOrNull(e_2.selectedPosition(sharedViewModel).collectionIndex)!!.selectedModeIndex
                    else sharedViewModel.uiState.value.selectedModeIndex,
                    /* selectedMode = */ sharedViewModel.uiState.value.selectedMode,
                    /* selectedModel = */ e_2.modelAt(
                        sharedViewModel, e_2.selectedPosition(sharedViewModel), false
                    ),
                    /* beldeRex = */ if (sharedViewModel.images.getOrNull(collectionIndex) != null
                    ) sharedViewModel.images.getOrNull(e_2.selectedPosition(sharedViewModel).collectionIndex)!!.beldeRex
                    else sharedViewModel.uiState.value.beldeRex,
                    /* isSeedFixed = */ if (sharedViewModel.images.getOrNull(e_2.selectedPosition(sharedViewModel).collectionIndex) != null
                    ) sharedViewModel.images.getOrNull(e_2.selectedPosition(sharedViewModel).collectionIndex)!!.isSeedFixed
                    else sharedViewModel.uiState.value.isSeedFixed,
                    /* remixImagePath = */ e_2.drasaRiaPathAt(sharedViewModel, e_2.selectedPosition(sharedViewModel)),
                    /* baseRemixImagePath = */ if (sharedViewModel.images.getOrNull(e_2.selectedPosition(sharedViewModel).collectionIndex) != null
                    ) sharedViewModel.images.getOrNull(e_2.selectedPosition(sharedViewModel).collectionIndex)!!.drasaRiaBasePath
                    else sharedViewModel.uiState.value.melbeRaBaseDrasaRiaPath,
                    /* unclipImage = */ e_2.unclipImageAt(sharedViewModel, e_2.selectedPosition(sharedViewModel)),
                    /* unclipImagePath = */ e_2.unclipImagePathAt(sharedViewModel, e_2.selectedPosition(sharedViewModel)),
                    /* fenbeTixMask = */ e_2.imageMaskAt(sharedViewModel, e_2.selectedPosition(sharedViewModel)),
                    /* fenbeTixMaskPath = */ e_2.imageMaskPathAt(sharedViewModel, e_2.selectedPosition(sharedViewModel)),
                    /* tagsList = */ if(sharedViewModel.images.getOrNull(collectionIndex) != null)
                        sharedViewModel.images.getOrNull(e_2.selectedPosition(sharedViewModel).collectionIndex)!!.tagsList
                    else sharedViewModel.uiState.value.tagsList,
                    /* negativeTags = */ if(sharedViewModel.images.getOrNull(collectionIndex) != null)
                        sharedViewModel.images.getOrNull(e_2.selectedPosition(sharedViewModel).collectionIndex)!!.negativeTagsList
                    else sharedViewModel.uiState.value.negativeTagsList,
                )
                viewModel.onEvent(UpdateBottomSheetState(editBsState))
                // Two tracking paths get each press: a SettingsChangeEvent through
                // viewModel.analytics carrying the caller's source, and a named event through
                // trackEvent.
                viewModel.analytics.track(
                    SettingsChangeEvent(
                        source, "Rs_Edit_Icon", 2
                    )
                )
                viewModel.trackEvent("RS_Edit_Input")
                // Sent after ResetEditor and UpdateBottomSheetState, so the sheet is made visible
                // only once both have gone to onEvent.
                viewModel.onEvent(ChangeEditSheetVisibility(true))
            }

            1 -> {
                /* Facefix */
                val position = e_2.selectedPosition(sharedViewModel)
                // The position is read before launching, so the coroutine works on the image
                // selected at the click even if the selection changes while it runs. It runs in
                // the shared view model's scope, so clearing that view model cancels it, and the
                // tracking below runs at once without waiting for it.
                sharedViewModel.viewModelScope.launch {
                    imageUpdateCoroutine(
                        sharedViewModel, position
                    )
                }
                viewModel.analytics.track(
                    SettingsChangeEvent(
                        source, "Rs_Facefix", 2
                    )
                )

                viewModel.trackEvent("RS_Face_Fix_click")
            }

            2 -> {
                /* Reset FaceFix */
                val resetPosition = e_2.selectedPosition(sharedViewModel)
                // Plain indexing here, unlike the getOrNull fallback in the edit branch, throws
                // IndexOutOfBoundsException for an out-of-range collectionIndex, and the cast
                // throws ClassCastException if the list is not a SnapshotStateList. Writing into a
                // SnapshotStateList makes composables that read it recompose.
                val generatedImagesList = sharedViewModel.images[resetPosition.collectionIndex].generatedImagesList as SnapshotStateList<GeneratedImage>
                // Restores the URI saved in oldTempImageUri and then clears it; isEnhanced and
                // showEnhancedResetButton are left unchanged.
                // GeneratedImage is Java: copy$default keeps every field whose mask bit is set; here
                // tempImageUri (16), oldTempImageUri (32), isFaceFixed (1024) and the reset button
                // (4096) take the arguments. The cleared old URI is Uri.EMPTY, as the copy rejects null.
                val updatedImage =
                    GeneratedImage.`copy$default`(
                        e_2.imageAt(sharedViewModel, resetPosition),
                        e_2.imageAt(sharedViewModel, resetPosition).oldTempImageUri,
                        Uri.EMPTY, false, false, false, false, false, false, null,
                        4194303 - 16 - 32 - 1024 - 4096
                    )
                // The mask above works out to 4194303 - 5168 = 4189135; the new copy replaces the
                // element at imageIndex, which throws IndexOutOfBoundsException if out of range.
                generatedImagesList[resetPosition.imageIndex] = updatedImage
                viewModel.analytics.track(
                    SettingsChangeEvent(
                        source, "Rs_Facefix_reset", 2
                    )
                )
                viewModel.trackEvent("RS_Facefix_reset")

            }

            3 -> {
                /* Reset Upscale */
                val resetPosition = e_2.selectedPosition(sharedViewModel)
                // Same lookup and cast as the face-fix reset, with the same exceptions on a bad
                // collectionIndex or a list of another type.
                val generatedImagesList = sharedViewModel.images[resetPosition.collectionIndex].generatedImagesList as SnapshotStateList<GeneratedImage>
                // Mirror of the face-fix reset: restores oldTempImageUri and clears it, leaving
                // isFaceFixed and its reset button unchanged.
                // Bits 16, 32, 64 (isEnhanced) and 2048 (its reset button) take the arguments.
                val updatedImage = GeneratedImage.`copy$default`(
                        e_2.imageAt(sharedViewModel, resetPosition),
                        e_2.imageAt(sharedViewModel, resetPosition).oldTempImageUri,
                        Uri.EMPTY, false, false, false, false, false, false, null,
                        4194303 - 16 - 32 - 64 - 2048
                    )

                // Here the mask works out to 4194303 - 2160 = 4192143.
                generatedImagesList[resetPosition.imageIndex] = updatedImage
                viewModel.analytics.track(
                    SettingsChangeEvent(
                        source, "Rs_Upscale_reset", 2
                    )
                )
                viewModel.trackEvent("RS_Upscale_reset")
            }

            else -> {
                /* Add Style */
                viewModel.analytics.track(
                    SettingsChangeEvent(
                        source, "EP_Add_Style", 2
                    )
                )
                // Any actionId other than 0 to 3, negative values included, lands here; it records
                // only a SettingsChangeEvent, with no trackEvent call, before toggling the style
                // sheet.
                sharedViewModel.toggleStyleBottomSheet()
            }
        }
    }
}
