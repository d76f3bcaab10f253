package app.result.screen

import androidx.lifecycle.viewModelScope
import app.analytics2.SettingsChangeEvent
import app.editor.state.ChangeEditSheetVisibility
import app.editor.state.EditBottomSheetState
import app.editor.state.ResetEditor
import app.editor.state.UpdateBottomSheetState
import app.home.actions.imageUpdateCoroutine
import app.model.ImagesCollection
import app.utils.CollectionUtils
import com.bumptech.glide.e_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel
import kotlinx.coroutines.launch

/**
 * Click callback for result-screen actions that read or change the shared image collections; ids
 * above 3 add a style.
 */
class ResultActionHandler(
    private val sharedViewModel: SharedViewModel,
    private val viewModel: ResultViewModel,
    private val source: String,
    private val actionId: Int,
) : Function0<Unit> {
    /**
     * All ids go to handleAction; the dispatch there is the one that decides what happens.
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

    private fun handleAction() {
        when (actionId) {
            0 -> {
                /* Edit */
                viewModel.onEvent(ResetEditor)
                // Order: reset the editor, build the sheet state, post it, then open the sheet, so
                // it opens on the values built here.
                val collectionIndex = e_2.y(sharedViewModel).collectionIndex
                // Each per-collection field comes from the collection at collectionIndex when
                // getOrNull finds one, else from sharedState; for example, an index past the end
                // falls back to sharedState.steps. selectedMode always comes from sharedState. The
                // seed lookup indexes generatedImagesList directly, so imageIndex must be in range
                // whenever the collection exists.
                val editBsState = EditBottomSheetState(
                    bsPrompt = e_2.B(
                        sharedViewModel, e_2.y(sharedViewModel)
                    ),
                    bsNegativePrompt = e_2.A(
                        sharedViewModel, e_2.y(sharedViewModel)
                    ),
                    selectedAspectRatioIndex = if (CollectionUtils.getOrNull(
                            collectionIndex, sharedViewModel.imagesCollections
                        ) != null
                    ) CollectionUtils.getOrNull(
                        collectionIndex = e_2.y(sharedViewModel).collectionIndex,
                        sharedViewModel.imagesCollections
                    )!!.selectedAspectRatioIndex
                    else sharedViewModel.sharedState.value.selectedAspectRatioIndex,
                    strength = e_2.L(
                        sharedViewModel, e_2.y(sharedViewModel)
                    ),
                    remixedImage = e_2.C(
                        sharedViewModel, e_2.y(sharedViewModel)
                    ),
                    cfgScale = e_2.s(
                        sharedViewModel, e_2.y(sharedViewModel)
                    ),
                    steps = if (CollectionUtils.getOrNull(
                            collectionIndex, sharedViewModel.imagesCollections
                        ) != null
                    ) CollectionUtils.getOrNull(
                        collectionIndex = e_2.y(sharedViewModel).collectionIndex,
                        sharedViewModel.imagesCollections
                    )!!.steps
                    else sharedViewModel.sharedState.value.steps,
                    seed = if (CollectionUtils.getOrNull(
                            collectionIndex, sharedViewModel.imagesCollections
                        ) != null
                    ) (CollectionUtils.getOrNull(
                        collectionIndex = e_2.y(sharedViewModel).collectionIndex,
                        sharedViewModel.imagesCollections
                    )!!.generatedImagesList[e_2.y(sharedViewModel).imageIndex]).seed
                    else sharedViewModel.sharedState.value.seed,
                    styleId = if (CollectionUtils.getOrNull(
                            collectionIndex, sharedViewModel.imagesCollections
                        ) != null
                    ) CollectionUtils.getOrNull(
                        collectionIndex = e_2.y(sharedViewModel).collectionIndex,
                        sharedViewModel.imagesCollections
                    )!!.selectedStyleId
                    else sharedViewModel.sharedState.value.selectedStyleId,
                    selectedModeIndex = if (CollectionUtils.getOrNull(
                            collectionIndex, sharedViewModel.imagesCollections
                        ) != null
                    ) CollectionUtils.getOrNull(
                        collectionIndex = e_2.y(sharedViewModel).collectionIndex,
                        sharedViewModel.imagesCollections
                    )!!.selectedModeIndex
                    else sharedViewModel.sharedState.value.selectedModeIndex,
                    selectedMode = sharedViewModel.sharedState.value.selectedMode,
                    selectedModel = e_2.z(
                        sharedViewModel, e_2.y(sharedViewModel), false
                    ),
                    beldeRex = if (CollectionUtils.getOrNull(
                            collectionIndex, sharedViewModel.imagesCollections
                        ) != null
                    ) CollectionUtils.getOrNull(
                        collectionIndex = e_2.y(sharedViewModel).collectionIndex,
                        sharedViewModel.imagesCollections
                    )!!.beldeRex
                    else sharedViewModel.sharedState.value.beldeRex,
                    isSeedFixed = if (CollectionUtils.getOrNull(
                            e_2.y(sharedViewModel).collectionIndex,
                            sharedViewModel.imagesCollections
                        ) != null
                    ) CollectionUtils.getOrNull(
                        collectionIndex = e_2.y(sharedViewModel).collectionIndex,
                        sharedViewModel.imagesCollections
                    )!!.isSeedFixed
                    else sharedViewModel.sharedState.value.isSeedFixed,
                    remixedImagePath = e_2.D(sharedViewModel, e_2.y(sharedViewModel)),
                    remixedImageBasePath = if (CollectionUtils.getOrNull<ImagesCollection?>(
                            e_2.y(sharedViewModel).collectionIndex,
                            sharedViewModel.imagesCollections
                        ) != null
                    ) CollectionUtils.getOrNull(
                        e_2.y(sharedViewModel).collectionIndex,
                        sharedViewModel.imagesCollections
                    )!!.drasaRiaBasePath
                    else sharedViewModel.sharedState.value.melbeRaBaseDrasaRiaPath,
                    unClipImageBitmap = e_2.G(sharedViewModel, e_2.y(sharedViewModel)),
                    unClipImagePath = e_2.H(sharedViewModel, e_2.y(sharedViewModel)),
                    maskBitmap = e_2.E(sharedViewModel, e_2.y(sharedViewModel)),
                    maskPath = e_2.F(sharedViewModel, e_2.y(sharedViewModel)),
                    tagsList = if(CollectionUtils.getOrNull(collectionIndex, sharedViewModel.imagesCollections) != null)
                        CollectionUtils.getOrNull(e_2.y(sharedViewModel).collectionIndex, collections = sharedViewModel.imagesCollections)!!.tagsList
                    else sharedViewModel.sharedState.value.tagsList,
                    negativeTagsList = if(CollectionUtils.getOrNull(collectionIndex, sharedViewModel.imagesCollections) != null)
                        CollectionUtils.getOrNull(e_2.y(sharedViewModel).collectionIndex, collections = sharedViewModel.imagesCollections)!!.negativeTagsList
                    else sharedViewModel.sharedState.value.negativeTagsList,
                )
                // Posted before ChangeEditSheetVisibility so the new state is in place when the
                // sheet opens.
                viewModel.onEvent(UpdateBottomSheetState(editBsState))
                viewModel.analytics.logEvent(
                    SettingsChangeEvent(
                        source, "Rs_Edit_Icon", 2
                    )
                )
                viewModel.trackEvent("RS_Edit_Input")
                viewModel.onEvent(ChangeEditSheetVisibility(true))
            }

            1 -> {
                /* Facefix */
                val position = e_2.y(sharedViewModel)
                // The position is read before launching, so the coroutine works on the image
                // selected at click time even if the selection changes later. It runs in the
                // shared view model's scope, not the result screen's.
                sharedViewModel.viewModelScope.launch {
                    imageUpdateCoroutine(
                        sharedViewModel, position
                    )
                }
                viewModel.analytics.logEvent(
                    SettingsChangeEvent(
                        source, "Rs_Facefix", 2
                    )
                )

                viewModel.trackEvent("RS_Face_Fix_click")
            }

            2 -> {
                /* Reset FaceFix */
                val resetPosition = e_2.y(sharedViewModel)
                // Plain indexing with no getOrNull guard: collectionIndex and imageIndex must both
                // be valid or this throws.
                val generatedImagesList = sharedViewModel.imagesCollections[resetPosition.collectionIndex].generatedImagesList
                // Restores the URI saved in oldTempImageUri and then clears it; isEnhanced and
                // showEnhancedResetButton are left unchanged.
                val updatedImage =
                    e_2.w(sharedViewModel, resetPosition).copy(
                            showFaceFixedResetButton = false,
                            isFaceFixed = false,
                            tempImageUri = e_2.w(sharedViewModel, resetPosition).oldTempImageUri,
                            oldTempImageUri = null
                        )
                // Replaces the entry in place; no event is sent to either view model here.
                generatedImagesList[resetPosition.imageIndex] = updatedImage
                viewModel.analytics.logEvent(
                    SettingsChangeEvent(
                        source, "Rs_Facefix_reset", 2
                    )
                )
                viewModel.trackEvent("RS_Facefix_reset")

            }

            3 -> {
                /* Reset Upscale */
                val resetPosition = e_2.y(sharedViewModel)
                // Same index rule as the face-fix reset: both indexes must be in range.
                val generatedImagesList = sharedViewModel.imagesCollections[resetPosition.collectionIndex].generatedImagesList
                // Mirror of the face-fix reset: restores oldTempImageUri and clears it, leaving
                // isFaceFixed and its reset button unchanged.
                val updatedImage = e_2.w(sharedViewModel, resetPosition)
                    .copy(
                        showEnhancedResetButton = false,
                        isEnhanced = false,
                        tempImageUri = e_2.w(sharedViewModel, resetPosition).oldTempImageUri,
                        oldTempImageUri = null
                    )

                generatedImagesList[resetPosition.imageIndex] = updatedImage
                viewModel.analytics.logEvent(
                    SettingsChangeEvent(
                        source, "Rs_Upscale_reset", 2
                    )
                )
                viewModel.trackEvent("RS_Upscale_reset")
            }

            else -> {
                /* Add Style */
                viewModel.analytics.logEvent(
                    SettingsChangeEvent(
                        source, "EP_Add_Style", 2
                    )
                )
                // Unlike the other branches here, this one has no trackEvent call.
                sharedViewModel.addStyle()
            }
        }
    }
}
