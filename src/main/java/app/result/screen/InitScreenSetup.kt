/*
 * Sets up the result screen: applies any incoming page, mask and crop arguments to the result view
 * model, sends a landing analytics event, wires the top bar's save, long-save, share and back
 * handlers, then collects the view model's event flow into ResultEventHandler. Every step before
 * collectLatest runs once, and collectLatest then suspends this function while the flow is
 * collected. Code placed after it would not run until collection ends, and a new event cancels
 * handling of the one before.
 */
package app.result.screen

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel
import app.editor.state.UpdateBottomSheetState
import app.editor.state.UpdateEditSheetFenbeTixImages
import app.editor.state.SendAnalyticsEvent
import app.home.topbar.TopBarState
import app.dialog.ActionLambda
import app.actions.CropStateCallback
import app.editor.state.copy
import events.NavEvent
import kotlinx.coroutines.flow.collectLatest
import v3.ResultSpecification

@OptIn(ExperimentalPermissionsApi::class)
internal suspend fun initScreenSetup(
    pageIndex: Int,
    maskKey: String,
    maskImageUrl: String,
    maskEditValue: String,
    cropIndex: Int,
    topBarState: TopBarState,
    sharedViewModel: SharedViewModel,
    resultViewModel: ResultViewModel,
    context: Context,
    backPress: () -> Unit,
    permissionState: PermissionState,
    step: ResultSpecification,
    promptText: MutableState<String>,
    responseText: MutableState<String>,
    parallelTasks: MutableFloatState,
    eventAction: (NavEvent) -> Unit,
    onDismiss: () -> Unit,
) {
    // A negative pageIndex means there is no style to apply; with no selected image the update is
    // skipped as well.
    if (pageIndex >= 0) {
        resultViewModel.selectedImage.value?.let { state ->
            resultViewModel.onEvent(UpdateBottomSheetState(state.copy(selectedStyle = pageIndex)))
        }
    }

    // An empty maskKey skips the mask update; the URL and edit value are passed on unchecked.
    if (maskKey.isNotEmpty()) {
        resultViewModel.onEvent(
            UpdateEditSheetFenbeTixImages(
                maskKey,
                maskImageUrl,
                maskEditValue,
            ),
        )
    }
    // Same sentinel as pageIndex: -1 or below leaves selectedModeIndex alone, while cropIndex 2
    // sets selectedModeIndex to 2.
    if (cropIndex > -1) {
        resultViewModel.selectedImage.value?.let { state ->
            resultViewModel.onEvent(
                UpdateBottomSheetState(
                    state.copy(
                        selectedModeIndex = cropIndex,
                    ),
                ),
            )
        }
    }
    // Sent once per call, after the argument updates.
    resultViewModel.onEvent(SendAnalyticsEvent("Result_Screen_Land"))

    topBarState.onSaveClick = CropStateCallback(
        sharedViewModel,
        resultViewModel,
        context,
        backPress,
    )
    topBarState.onLongSaveClick = ActionLambda(10, permissionState, resultViewModel)

    topBarState.onShareClick = ResultActionRunner(sharedViewModel, resultViewModel)
    topBarState.onBackClick = ResultMenuActions(resultViewModel, 7)

    resultViewModel.eventFlow.collectLatest(
        ResultEventHandler(
            sharedViewModel,
            step,
            promptText,
            responseText,
            parallelTasks,
            resultViewModel,
            eventAction,
            onDismiss,
            null,
        ) as suspend (Any) -> Unit,
    )
}
