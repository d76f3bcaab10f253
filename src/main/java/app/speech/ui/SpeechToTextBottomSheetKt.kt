/*
 * Renders the speech-to-text bottom sheet and its controls. SpeechToTextBottomSheet collects the
 * view model's state flow and waits for microphone permission when that is required. Once past
 * that gate it starts listening once and hands the sheet body to SpeechBottomSheetContent, passing
 * it the live state holder. UserMessage and UserMicInfo choose status text and the row under the
 * microphone from the state's subtype. MicrophoneCard turns raw touch events on a 64dp button into
 * start, stop, cancel, confirm and long-click callbacks, keeping drag offsets in remembered state.
 * The remaining composables lay out time labels, delete and confirm icons, and save and discard
 * cards.
 */
package app.speech.ui

import android.Manifest
import android.view.MotionEvent
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.speech.ui.SpeechToTextUiState
import app.text.RegularText
import app.theme.appColors
import androidx.compose.ui.platform.LocalDensity
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.mirator.aiart.R
import com.mirator.speech_to_text.presentation.SpeechToTextViewModel
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * The when is used as an expression, so it must cover every SpeechToTextState subtype; adding a
 * subtype will not compile until it gets a branch here. The listening, stopped and timeout states
 * all share the speech_status string.
 */
@Composable
fun UserMessage(uiState: SpeechToTextState) {
    RegularText(
        text = stringResource(
            when (uiState) {
                is SpeechListeningState -> R.string.speech_status
                is SpeechReadyState -> R.string.ready
                is SpeechErrorState -> R.string.error
                is SpeechStoppedState -> R.string.speech_status
                is SpeechRecordingState -> R.string.recording
                is SpeechTimeoutState -> R.string.speech_status
            }
        ),
        color = MaterialTheme.appColors.onSurfaceVariant
    )
}

/**
 * Unlike UserMessage, this is a statement when with an else branch. SpeechStoppedState, the one
 * subtype not listed, falls into else and draws nothing. The error and recording branches also
 * depend on isRecording, so the same state can give different rows.
 */
@Composable
fun UserMicInfo(
    uiState: SpeechToTextState,
    displayTime: String,
    isRecording: Boolean,
    isLocked: Boolean,
    onStop: () -> Unit,
    onConfirm: () -> Unit
) {
    when (uiState) {
        is SpeechReadyState -> TapAndHoldIndicator()
        is SpeechErrorState -> {
            // In the error state, the label under the icons reads as a record time while
            // isRecording is still true, and as an error message otherwise.
            RecordTimeAndOptionsIndicator(
                time = displayTime,
                timeText = stringResource(
                    if (isRecording) R.string.record_time else R.string.speech_error
                ),
                onCancel = onStop,
                onConfirm = onConfirm,
            )
        }

        is SpeechRecordingState -> {
            // Cancel and confirm icons appear only while isRecording is true; otherwise only the
            // elapsed time is drawn.
            if (isRecording) {
                RecordTimeAndOptionsIndicator(
                    timeText = stringResource(
                        if (isLocked) R.string.recording_locked else R.string.record_time
                    ),
                    time = displayTime,
                    onCancel = onStop,
                    onConfirm = onConfirm
                )
            } else {
                RecordTimeIndicator(
                    time = displayTime
                )
            }
        }

        is SpeechListeningState -> RecordTimeAndOptionsIndicator(
            time = displayTime,
            timeText = stringResource(R.string.listening),
            onCancel = onStop,
            onConfirm = onConfirm
        )

        is SpeechTimeoutState -> RecordTimeAndOptionsIndicator(
            time = displayTime,
            timeText = stringResource(R.string.timeout),
            onCancel = onStop,
            onConfirm = onConfirm
        )

        else -> {}
    }
}

/**
 * Draws a vertical gradient from transparent to 30% white whose start edge slides over the canvas
 * height while recording, and freezes when recording stops.
 */
@Composable
fun RecordingGradiantAnimation(isRecording: Boolean) {
    // Stays 0 until onGloballyPositioned reports the canvas size after the first layout.
    val canvasHeight = remember { mutableIntStateOf(0) }
    val targetOffset = remember { mutableFloatStateOf(0f) }
    val lastOffset = remember { mutableFloatStateOf(0f) }

    // Runs each time isRecording changes and reads the height measured so far. For example, with a
    // height of 600 and a last offset of 250, the target becomes 350. On the very first run the
    // height may still be 0, which gives 0 - lastOffset.
    LaunchedEffect(isRecording) {
        val height = canvasHeight.intValue.toFloat()
        targetOffset.floatValue = height - lastOffset.floatValue
    }

    // While not recording, the target is the last recorded offset, so the animation has nowhere
    // new to go.
    val animatedOffset = animateFloatAsState(
        targetValue = if (isRecording) targetOffset.floatValue else lastOffset.floatValue,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = EaseInOut),
            repeatMode = RepeatMode.Reverse
        )
    )

    // When not recording, the drawn start is targetOffset, not the animated value.
    val gradientOffset = if (isRecording) animatedOffset.value else targetOffset.floatValue

    // Remember where the animation stopped so it can continue from there
    lastOffset.floatValue = animatedOffset.value

    // The gradient's startY is read from gradientOffset, which is captured in composition, so each
    // new offset redraws the canvas through recomposition.
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { canvasHeight.intValue = it.size.height }
    ) {
        drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(Color.Transparent, Color.White.copy(alpha = 0.3f)),
                startY = gradientOffset
            )
        )
    }
}

/**
 * All gesture handling is done on raw MotionEvents instead of Compose gesture detectors. The
 * button's position comes from the two offsets, and the callbacks fire from the down, move and up
 * branches according to isRecording and isLocked.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun MicrophoneCard(
    isRecording: Boolean,
    isLocked: Boolean,
    isError: Boolean,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onLongClick: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val haptic = LocalHapticFeedback.current

        // The horizontal and vertical drag distances in pixels. After any move they are 0 or
        // negative, and both go back to 0 on release.
        val verticalOffset = remember { mutableFloatStateOf(0f) }

        val offset = remember { mutableFloatStateOf(0f) }

        // The finger-down point in raw screen coordinates. Each move is measured against it.
        val dragStartX = remember { mutableFloatStateOf(0f) }
        val dragStartY = remember { mutableFloatStateOf(0f) }

        // 40dp converted to pixels for the current density; at a density of 2.75 that is 110 px.
        // The same threshold is used for the horizontal cancel swipe and the upward long-click
        // drag.
        val swipeThreshold = with(LocalDensity.current) { 40.dp.toPx() }

        // Written during composition: once the recording is locked, any horizontal drag is
        // cleared, so the button recentres and isSwiped turns false.
        if (isLocked && offset.floatValue != 0f) {
            offset.floatValue = 0f
        }

        // Becomes true once the left drag goes past the threshold. The effect below is keyed on
        // it.
        val isSwiped = abs(offset.floatValue) > swipeThreshold

        // Keeps parent containers from taking over the touch gesture
        val requestDisallowIntercept = remember { RequestDisallowInterceptTouchEvent() }
        // The request is updated on every recomposition, so a parent may intercept the gesture
        // only while isError is false.
        if (isError) {
            requestDisallowIntercept(true)
        } else {
            requestDisallowIntercept(false)
        }

        // Shared with the small card below, so a press indication on that card can be ended from
        // the effect.
        val interactionSource = remember { MutableInteractionSource() }

        // Runs only when isSwiped flips. It emits a cancel interaction into the card's source,
        // which ends that card's pressed look.
        LaunchedEffect(isSwiped) {
            if (isSwiped) {
                val interaction = PressInteraction.Cancel(PressInteraction.Press(Offset.Zero))
                interactionSource.emit(interaction)
            }
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The slide-to-cancel hint is built only while the recording is not locked.
            if (!isLocked) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Takes the left half of the row and pushes its children against the centre,
                    // where they sit to the left of the mic button.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Card(
                            onClick = { haptic.performHapticFeedback(HapticFeedbackType.LongPress) },
                            modifier = Modifier.size(45.dp),
                            shape = CircleShape,
                            colors = CardDefaults.cardColors(
                                containerColor = MaterialTheme.appColors.primary
                            ),
                            interactionSource = interactionSource
                        ) {}
                        Spacer(modifier = Modifier.width(16.dp))
                        // The chevron becomes fully transparent once the left drag passes 12dp and
                        // comes back when the drag is released.
                        Image(
                            painter = painterResource(id = R.drawable.chevron_left),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .alpha(if (abs(offset.floatValue) > with(LocalDensity.current) { 12.dp.toPx() }) 0f else 1f),
                            colorFilter = ColorFilter.tint(MaterialTheme.appColors.onBackground)
                        )
                        // Leaves room next to the centre so the hint does not sit under the mic
                        // button.
                        Spacer(modifier = Modifier.width(45.dp))
                    }
                    // An empty right half balances the weighted left half, so the hint row ends at
                    // the centre line.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }

            // The mic button is centred in the parent, and the offset modifier then shifts it by
            // the drag distances.
            ConstraintLayout {
                val micButton = createRef()
                Box(
                    modifier = Modifier
                        .constrainAs(micButton) { centerTo(parent) }
                        .offset {
                            // Float pixel offsets are rounded to whole pixels; for example, -37.6
                            // gives -38.
                            IntOffset(
                                offset.floatValue.roundToInt(),
                                verticalOffset.floatValue.roundToInt()
                            )
                        }
                        .size(64.dp)
                        .background(MaterialTheme.appColors.primary, CircleShape)
                        .pointerInteropFilter(
                            requestDisallowInterceptTouchEvent = requestDisallowIntercept
                        ) { event ->
                            when (event.action) {
                                // A press while locked confirms, and a press while idle starts
                                // recording. A press while already recording and unlocked only
                                // records the start point.
                                MotionEvent.ACTION_DOWN -> {
                                    dragStartX.floatValue = event.rawX
                                    dragStartY.floatValue = event.rawY
                                    if (isLocked) onConfirm() else if (!isRecording) onStart()
                                }

                                MotionEvent.ACTION_MOVE -> {
                                    if (isRecording && !isLocked) {
                                        // Drag is clamped to zero or below, so the button can
                                        // follow the finger only left or up, never right or down.
                                        // Raw screen coordinates are measured against the
                                        // finger-down point, so they give the drag distance.
                                        offset.floatValue = minOf(0f, event.rawX - dragStartX.floatValue)
                                        verticalOffset.floatValue = minOf(0f, event.rawY - dragStartY.floatValue)
                                        // This is checked on every move event, so onLongClick
                                        // fires again for each move while the upward drag stays
                                        // past the threshold. With a 110 px threshold, a drag of
                                        // -130 calls it on each move event.
                                        if (abs(verticalOffset.floatValue) > swipeThreshold) onLongClick()
                                    }
                                }

                                // On release, a left drag past the threshold cancels. A shorter
                                // drag stops the recording unless it is locked, in which case
                                // nothing is called. Both offsets are reset in every case, so the
                                // button springs back.
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                    if (abs(offset.floatValue) > swipeThreshold) {
                                        onCancel()
                                    } else if (!isLocked) {
                                        onStop()
                                    }
                                    offset.floatValue = 0f
                                    verticalOffset.floatValue = 0f
                                }
                            }
                            // Returning true claims every event, including the down event, so
                            // later move and up events for the same gesture reach this handler.
                            true
                        }
                )
            }
        }
    }

}

/**
 * Lays out a delete icon on the left, centred text and a check icon on the right, across a
 * 40dp-high row.
 */
@Composable
fun RecordedOptions(
    recordedText: String = "",
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clickable comes before padding, so the whole 36dp square responds to taps while the icon
        // is drawn 6dp inside it.
        Image(
            painter = painterResource(id = R.drawable.delete_bin),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .clickable { onCancel() }
                .padding(6.dp)
        )

        RegularText(
            text = recordedText,
            color = MaterialTheme.appColors.onSurface,
            fontSize = 14.sp
        )

        Image(
            painter = painterResource(id = R.drawable.check),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .clickable { onConfirm() }
                .padding(6.dp)
        )
    }
}

/**
 * Emits its spacers and text straight into the caller's layout without a container of its own, so
 * the caller's arrangement decides how they stack.
 */
@Composable
fun RecordTimeIndicator(
    time: String,
) {
    Spacer(modifier = Modifier.height(40.dp))
    RegularText(text = time, color = MaterialTheme.appColors.onBackground, fontSize = 14.sp)
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * The text passed as timeText goes between the delete and check icons, and the time itself is
 * drawn on its own line below them.
 */
@Composable
fun RecordTimeAndOptionsIndicator(
    time: String,
    timeText: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    RecordedOptions(
        recordedText = timeText,
        onCancel = onCancel,
        onConfirm = onConfirm
    )

    RegularText(
        text = time,
        color = MaterialTheme.appColors.onBackground,
        fontSize = 14.sp
    )

    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * The spacing around the hint (20dp above, 36dp below) differs from the time indicators.
 */
@Composable
fun TapAndHoldIndicator() {
    Spacer(modifier = Modifier.height(20.dp))
    RegularText(
        text = stringResource(R.string.tap_and_hold),
        color = MaterialTheme.appColors.onBackground,
        fontSize = 14.sp
    )
    Spacer(modifier = Modifier.height(36.dp))
}

/**
 * Entry point for the sheet. It returns without drawing anything while a required permission is
 * missing or after showSheet has been cleared.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
@Composable
fun SpeechToTextBottomSheet(
    viewModel: SpeechToTextViewModel = hiltViewModel(),
    isPermissionRequired:Boolean,
    initialPrompt: String,
    maxLimit: Int,
    onResultFinalized: (String, Boolean) -> Unit,
    onDismiss: () -> Unit
) {
    // The State holder is kept alongside the delegated value so it can be handed to the sheet
    // content, which then reads the latest value itself.
    val uiStateHolder = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val uiState by uiStateHolder

    // Final and in-progress text are joined with no separator; for example, "hello " and "wor"
    // give "hello wor".
    val displayText = with(uiState.speechToTextResult) {
        "$fullResult$partialResult"
    }
    val micPermissionState = rememberPermissionState(
        permission = Manifest.permission.RECORD_AUDIO
    )
    // Starts true and is only set to false by the callback passed to startListening.
    val showSheet = remember { mutableStateOf(true) }
    // Keyed on the permission status, so the request is launched again each time that status
    // changes while the permission is not granted.
    if (isPermissionRequired) LaunchedEffect(micPermissionState.status) { (PermissionRequestEffect(micPermissionState, null) as suspend CoroutineScope.() -> Unit)(this) }
    // The early return comes before the listening effect and the sheet, so neither is shown
    // until a required microphone permission is granted. It also removes the sheet once showSheet
    // has been set to false.
    if (isPermissionRequired && !micPermissionState.status.isGranted || !showSheet.value) return

    // Keyed on Unit, so it runs once per entry into this part of the composition. When the
    // callback clears showSheet, the early return removes this effect and its coroutine is
    // cancelled.
    LaunchedEffect(Unit) { viewModel.startListening(maxLimit) { showSheet.value = false } }
    // A dismissal is passed straight to onDismiss and does not change showSheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = MaterialTheme.appColors.background,
    ) {
        // A new SpeechBottomSheetContent is constructed on every recomposition of the sheet, and
        // its Content member is called with that instance as receiver.
        with(SpeechBottomSheetContent(displayText, uiStateHolder, viewModel, onDismiss, initialPrompt, onResultFinalized)) { Content() }
    }
}

/**
 * Emits a save card and a discard card with a 20dp gap between them, again without a container of
 * its own.
 */
@Composable
fun ResultSaveOptions(onSave: () -> Unit,onDiscard: () -> Unit,) {
    SingResultOption(
        text = stringResource(R.string.save),
        backgroundColor = MaterialTheme.appColors.background1,
        textColor = MaterialTheme.appColors.onPrimary,
        onClick = onSave
    )
    Spacer(modifier = Modifier.height(20.dp))
    SingResultOption(
        text = stringResource(R.string.discard),
        backgroundColor = MaterialTheme.appColors.backgroundError,
        textColor = MaterialTheme.appColors.onError,
        onClick = onDiscard
    )
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * padding comes before clickable, so the 12dp side margins are not part of the tap target.
 */
@Composable
fun SingResultOption(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor
        ),
    ) {
        // The text sits directly in the card with no inner padding, so its size alone sets the
        // card's height.
        RegularText(text = text, color = textColor)
    }
}
