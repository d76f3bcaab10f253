/*
 * Builds the result screen of one generation mode from two view models: SharedViewModel supplies
 * the image collections and the shared UI state, and ResultViewModel supplies the flags of each
 * sheet and dialog. A LaunchedEffect keyed on the specification starts the setup coroutines once
 * per specification. The body then picks the selected collection and image, draws the content with
 * handlers built from handler classes and indexes, and adds one sheet or dialog for each flag that
 * is set. Navigation leaves the screen through onEvent.
 */
package app.result.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.home.actions.copy
import app.bottomsheet.BottomSheetCustom
import app.bottomsheet.CustomizeImageBottomSheetContent
import app.bottomsheet.VariateSheetContent
import app.editor.state.ClearAllStyles
import app.bottomsheet.VariateDisclaimerBottomSheet
import app.editor.state.ChangeEnhanceSheetVisibility
import app.editor.state.ChangeMoreSheetVisibility
import app.editor.state.SelectCollectionEditorAction
import app.editor.state.ResultSubmit
import app.editor.state.OpenPremiumSheet
import app.home.components.ResultScreenContent
import app.home.topbar.TopBarState
import app.model.AspectRatioOption
import app.model.GeneratedImage
import app.model.ImagesCollection
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel
import events.NavEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v3.ResultSpecification

/**
 * The results of one generation mode: the collections SharedViewModel holds, with the sheets and
 * dialogs ResultViewModel's state asks for. ResultViewModel's events are handled by
 * ResultEventHandler (navigation goes to onEvent), SharedViewModel's by HandleSharedEventLambda.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun ResultScreen(
    sharedViewModel: SharedViewModel,
    topBarState: TopBarState,
    styleIndex: Int = -1,
    modeIndex: Int = -1,
    resultViewModel: ResultViewModel = hiltViewModel(),
    fenbeTixImagePath: String = "",
    maskPath: String = "",
    remixImageBasePath: String = "",
    resultScreenSpecification: ResultSpecification,
    filePath: String? = null,
    onEvent: (NavEvent) -> Unit,
) {
    // The context and the storage permission state come from composition, so they are read here
    // and handed to initScreenSetup inside the effect.
    val context = LocalContext.current
    // This scope is bound to the composition and goes only to LaunchSaveLambda; anything launched
    // in it is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val permissionState = rememberPermissionState(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    // The custom variation's prompt, negative prompt and strength, read by ResultEventHandler.
    val promptState = remember { mutableStateOf("") }
    // These states are remembered without keys, so they survive recomposition but reset when the
    // screen re-enters composition; strength starts at 0.
    val negativePromptState = remember { mutableStateOf("") }
    val strengthState = remember { mutableFloatStateOf(0f) }
    // The event prefix is read on each recomposition and passed as source to the handlers and as
    // comingFrom to the content.
    val source = resultViewModel.eventPrefixState.value

    // The setup reruns only when a different specification arrives, and the children of the
    // previous run are cancelled with it.
    LaunchedEffect(resultScreenSpecification) {
        // Each setup step runs as its own child coroutine, so a step that suspends does not hold
        // back the others. Each lambda is cast to the suspend block type that launch expects.
        launch(block = SetModeLabelLambda(resultViewModel, resultScreenSpecification, null) as suspend CoroutineScope.() -> Unit)
        launch(block = ApplySpecLambda(sharedViewModel, resultScreenSpecification, null) as suspend CoroutineScope.() -> Unit)
        // collectSharedState receives a callback that sends ClearEvent through onEvent.
        launch { collectSharedState(sharedViewModel, resultViewModel) { onEvent(events.ClearEvent) } }
        // The picked input image (the global file path) becomes the unclip image of the edit state.
        launch(block = ApplyPromptContinuation(filePath, resultViewModel, null) as suspend CoroutineScope.() -> Unit)
        // Its callbacks send NavigateUpEvent through onEvent and hide the bottom sheet through
        // setBottomSheetVisible(false).
        initScreenSetup(
            styleIndex, fenbeTixImagePath, remixImageBasePath, maskPath, modeIndex, topBarState,
            sharedViewModel, resultViewModel, context, { onEvent(events.NavigateUpEvent) }, permissionState,
            resultScreenSpecification, promptState, negativePromptState, strengthState, onEvent,
            { resultViewModel.setBottomSheetVisible(false) },
        )
    }

    // The shared state is observed with collectAsState, so any change to it recomposes the screen.
    val sharedUiState by sharedViewModel.uiState.collectAsState()
    val uiState = resultViewModel.uiState
    val collections: List<ImagesCollection> = sharedViewModel.images
    val selected = e_2.selectedPosition(sharedViewModel)
    // The selection is a collection index plus an image index. getOrNull turns either index, when
    // out of range, into null. For example, collection index 3 when only 2 collections exist gives
    // no collection and no image rather than an exception.
    val collection = collections.getOrNull(selected.collectionIndex)
    val image = collection?.generatedImagesList?.getOrNull(selected.imageIndex) as GeneratedImage?

    Box(Modifier.fillMaxSize()) {
        // When no collection is selected, prompt falls back to an empty string and isEditable is
        // false. In onVariateClick, any code other than 7 takes the else branch, which sets the
        // loading state.
        ResultScreenContent(
            collectionsList = collections,
            selectedImage = selected,
            prompt = collection?.prompt ?: "",
            onGenerateMoreClick = ResultClickHandler(resultViewModel, source, 0),
            onVariateClick = { code ->
                // 7 is a tap on the variate button, 8 a long press (the custom variation sheet).
                if (code == 7) resultViewModel.onEvent(OpenPremiumSheet.INSTANCE)
                else resultViewModel.viewModelScope.launch(block = SetLoadingStateLambda(resultViewModel, true, null) as suspend CoroutineScope.() -> Unit)
            },
            onImageSelect = { resultViewModel.onEvent(ResultSubmit(it)) },
            onCustomizeClick = ResultClickHandler(resultViewModel, source, 1),
            onEditClick = ResultActionHandler(sharedViewModel, resultViewModel, source, 0),
            isEditable = collection != null,
            onImagePreview = { resultViewModel.viewModelScope.launch { ResultStateEmitter(resultViewModel).emitState() } },
            onFeedBackClick = ResultClickHandler(resultViewModel, source, 2),
            triggerUiEvents = { page -> resultViewModel.onEvent(SelectCollectionEditorAction(page)) },
            topBarState = topBarState,
            isInProgress = sharedUiState.progress.first as? Boolean,
            comingFrom = source,
            aspectRatioList = sharedUiState.aspectRatioList as List<AspectRatioOption>,
            model = sharedUiState.selectedModel,
            // The "Feedback Submitted!" toast of the preview: shown once after an answer, then cleared as it fades.
            isTopBarVisible = sharedUiState.showFeedbackToast,
            onBackClick = { sharedViewModel.updateUiState(sharedViewModel.uiState.value.copy(showFeedbackToast = false)) },
        )
    }

    // Each sheet is composed only while its flag is set; dismissing it sends its visibility event
    // with false.
    if (uiState.showMoreBottomSheet) {
        BottomSheetCustom(onDismiss = { resultViewModel.onEvent(ChangeMoreSheetVisibility(false)) }) { hide, value ->
            SheetContentLambda(0, resultViewModel)(hide, value)
        }
    }
    // Same pattern as the sheet above, for the enhance sheet.
    if (uiState.showEnhancedBottomSheet) {
        BottomSheetCustom(onDismiss = { resultViewModel.onEvent(ChangeEnhanceSheetVisibility(false)) }) { hide, value ->
            SheetContentLambda(2, resultViewModel)(hide, value)
        }
    }
    // This sheet needs both the flag and a selected image, because its content is built from that
    // image; with the flag set but no image, nothing shows.
    if (uiState.showCustomizeBottomSheet && image != null) {
        // One ResultMenuActions with index 14 handles outside dismissal, the primary button and
        // the sheet's own dismiss.
        BottomSheetCustom(onDismiss = ResultMenuActions(resultViewModel, 14)) { _, value ->
            CustomizeImageBottomSheetContent(
                styles = image,
                showDragHandle = resultViewModel.networkManager.isPremium(),
                onPrimaryClick = ResultMenuActions(resultViewModel, 14),
                onOption1 = ResultClickHandler(resultViewModel, source, 3),
                onOption2 = ResultActionHandler(sharedViewModel, resultViewModel, source, 1),
                onOption3 = ResultActionHandler(sharedViewModel, resultViewModel, source, 2),
                onOption4 = ResultActionHandler(sharedViewModel, resultViewModel, source, 3),
                onOption5 = ResultMenuActions(resultViewModel, 20),
                onDismiss = ResultMenuActions(resultViewModel, 14),
                sheetPositionState = value,
            )
        }
    }
    // The edit sheet: the selected result's prompt, style, model and settings, closed as "EP_Close".
    if (uiState.showEditBottomSheet) {
        // Dismissal runs ResultActionRunner with index 3; the content slot receives the status-bar
        // insets as padding.
        BottomSheetCustom(onDismiss = ResultActionRunner(3, sharedViewModel, resultViewModel)) { hide, value ->
            ResultScreenSlot(
                resultViewModel, sharedUiState, resultScreenSpecification, sharedViewModel,
                WindowInsets.statusBars.asPaddingValues(), source,
            )(hide, value)
        }
    }
    // The custom variation sheet (a long press on the variate button): its prompt, negative prompt
    // and strength go to the states above, and its button starts the variation (LaunchSaveLambda).
    if (uiState.showCustomVariateSheet) {
        // rememberUpdatedState holds the newest LaunchSaveLambda in a State, and the sheet
        // receives that State, so a press reads the current instance.
        val submit = rememberUpdatedState(
            LaunchSaveLambda(scope, sharedViewModel, promptState, resultViewModel, negativePromptState, strengthState)
        )
        // Dismissing this sheet sends ClearAllStyles rather than a visibility change.
        BottomSheetCustom(onDismiss = { resultViewModel.onEvent(ClearAllStyles.INSTANCE) }) { hide, _ ->
            VariateSheetContent(
                dragOffset = strengthState,
                query = promptState,
                onQueryChange = {},
                disabled = false,
                options = null,
                text2 = negativePromptState,
                enabled = false,
                onAdditionalClick = {},
                dismissLambda = hide,
                sheetPosition = submit,
            )
        }
    }
    // This sheet is always composed and its flag decides whether it shows; its callback hides the
    // bottom sheet.
    VariateDisclaimerBottomSheet(uiState.showVariateDisclaimerSheet) { resultViewModel.setBottomSheetVisible(false) }
    // The feedback icon's dialog (ResultClickHandler 2): its answers go to analytics as the dialog names them.
    if (uiState.showFeedBackDialog) {
        // On submit, the selection is read again rather than taken from selected above, so the
        // image marked is the one selected when the answer is sent. The updated image is written
        // back into the collection at that position.
        app.dialog.FeedbackDialog(
            dismissDialog = { resultViewModel.setDialogVisible(false) },
            changeBitmap = {},
            // An answer sent (thumbs up, or a reason) marks the shown image, whose feedback button
            // ResultImagePreview then leaves out, and shows the preview's "Feedback Submitted!".
            onSubmitButtonClick = { _: Any?, _: Any? ->
                val at = e_2.selectedPosition(sharedViewModel)
                collections[at.collectionIndex].generatedImagesList[at.imageIndex] =
                    GeneratedImage.`copy$default`(e_2.imageAt(sharedViewModel, at), null, null, false, true, false, false, false, false, null, 4194303 - 128)
                sharedViewModel.updateUiState(sharedViewModel.uiState.value.copy(showFeedbackToast = true))
            },
            logAnalytics = { name: Any? -> resultViewModel.analytics.track(app.analytics2.CustomEvent(name as String)) },
        )
    }
    // Face fix (ResultActionHandler 1, imageUpdateCoroutine) sets showFixFaceDialog while it looks for a face
    // and fetches the fix: the progress dialog with the face fix's captions.
    if (sharedUiState.showFixFaceDialog) {
        // The progress dialog is composed while the shared flag is set; its cancel callback does
        // nothing, so the dialog goes away only when the flag clears.
        c_2.a("FACE_FIX", cancelProgress = {})
    }
}
