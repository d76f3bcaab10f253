/*
 * Renders the speech-to-text bottom sheet from the current UI state: a status header with a
 * recording animation, a scrolling transcript, and below it either finishing options or a
 * countdown with mic controls. Content reads uiState.value once, so every branch in one pass sees
 * the same state. Controls call SpeechToTextViewModel to start, cancel or stop listening. Reaching
 * SpeechErrorState ends a session here: it removes the microphone overlay and switches the lower
 * panel to handing the transcript to onDismiss or onConfirm.
 */
package app.speech.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.MediumText
import app.theme.themeColors
import com.mirator.speech_to_text.presentation.SpeechToTextViewModel
import kotlinx.coroutines.flow.update

/**
 * The class keeps no state of its own, so what Content draws depends only on these constructor
 * values and the state they expose.
 */
internal class SpeechBottomSheetContent(
    private val text: String,
    private val uiState: State<SpeechToTextUiState>,
    private val viewModel: SpeechToTextViewModel,
    private val onDismiss: () -> Unit,
    private val language: String,
    private val onConfirm: (selectedText: String, makePrompt: Boolean) -> Unit
) {

    /**
     * Declared as a ColumnScope extension, so it can only be called from inside a Column's
     * content.
     */
    @Composable
    fun ColumnScope.Content() {
        // Reading State.value here subscribes this composable, so each new state value recomposes
        // Content.
        val state = uiState.value

        // The outer Box lets the bottom-aligned microphone column overlay the content column
        // instead of stacking after it.
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    UserMessage(state.speechToTextState)
                    Spacer(Modifier.height(8.dp))
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .padding(start = 12.dp, end = 12.dp, top = 8.dp)
                            .height(4.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.themeColors.secondaryBackground)
                    ) {
                        // The animation runs only while the state is SpeechRecordingState, and the
                        // clipped 4dp box gives it a rounded track.
                        RecordingGradiantAnimation(state.speechToTextState is SpeechRecordingState)
                    }
                }

                val scrollState = rememberScrollState()
                // Keyed on text, so every transcript change restarts the effect and animates
                // toward the end of the scroll range, keeping the newest words in view.
                LaunchedEffect(text) {
                    scrollState.animateScrollTo(scrollState.maxValue)
                }
                // The fixed 240dp height plus verticalScroll means a long transcript scrolls
                // inside this area rather than growing the sheet.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 24.dp)
                        .height(240.dp)
                        .verticalScroll(scrollState),
                    contentAlignment = Alignment.Center,
                ) {
                    MediumText(
                        modifier = Modifier,
                        text = text,
                        textAlign = TextAlign.Center,
                        color = MaterialTheme.themeColors.primaryText,
                        fontSize = 16.sp
                    )
                }

                Spacer(Modifier.height(90.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The error state is treated as the end of a session, where the transcript is
                    // finished; any other state shows the countdown and recording controls.
                    when (state.speechToTextState) {
                        is SpeechErrorState -> {
                            when {
                                // If nothing was recognized, listening stops and the sheet closes
                                // without calling onConfirm. LaunchedEffect(Unit) runs once while
                                // this branch stays composed, so recomposition does not repeat the
                                // callbacks.
                                text.isEmpty() -> {
                                    LaunchedEffect(Unit) {
                                        viewModel.stopListening()
                                        onDismiss()
                                    }
                                }

                                // With an empty language, the text is confirmed at once with
                                // makePrompt false and no choice is offered.
                                language.isEmpty() -> {
                                    LaunchedEffect(Unit) {
                                        onConfirm(text, false)
                                        viewModel.stopListening()
                                    }
                                }

                                else -> {
                                    // Otherwise the user chooses: save passes makePrompt true and
                                    // discard passes false. Both hand over the text first and then
                                    // stop listening.
                                    ResultSaveOptions(
                                        onSave = {
                                            onConfirm(text, true)
                                            viewModel.stopListening()
                                        },
                                        onDiscard = {
                                            onConfirm(text, false)
                                            viewModel.stopListening()
                                        }
                                    )
                                }
                            }
                        }

                        else -> {
                            Spacer(Modifier.height(24.dp))
                            // Integer division into whole seconds: for example,
                            // remainingTimeMillis of 75500 gives totalSeconds 75, which is shown
                            // as "01:15".
                            val totalSeconds = state.remainingTimeMillis / 1000
                            // This panel's onStop sets SpeechErrorState itself, which on the next
                            // recomposition moves the panel into the error branch above and
                            // removes the microphone overlay.
                            UserMicInfo(
                                uiState = state.speechToTextState,
                                displayTime = "%02d:%02d".format(totalSeconds / 60, totalSeconds % 60),
                                isLocked = state.isLocked,
                                isRecording = state.speechToTextState is SpeechRecordingState,
                                onConfirm = {
                                    viewModel.stopListening()
                                },
                                onStop = {
                                    // Stop the recognizer, drop the running job and end the session
                                    viewModel.speechRecognizer.stop()
                                    viewModel.recognitionJob?.cancel(null)
                                    viewModel.recognitionJob = null
                                    viewModel.uiState.update { it.copy(speechToTextState = SpeechErrorState.INSTANCE) }
                                }
                            )
                        }
                    }
                }
            }

            // The microphone overlay exists only while a session is active. Once the state is an
            // error, only the finishing options remain.
            if (state.speechToTextState !is SpeechErrorState) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(288.dp)
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // isRecording is true for both the listening and the timeout states. A long
                    // click sets isLocked in the view model's state, and onStart and onConfirm
                    // both start listening.
                    MicrophoneCard(
                        isRecording = state.speechToTextState is SpeechListeningState || state.speechToTextState is SpeechTimeoutState,
                        isLocked = state.isLocked,
                        isError = state.speechToTextState is SpeechRecordingState,
                        onStart = {
                            viewModel.startListening()
                        },
                        onStop = {
                            viewModel.cancelListening()
                        },
                        onLongClick = {
                            viewModel.uiState.update { it.copy(isLocked = true) }
                        },
                        onCancel = {
                            viewModel.cancelListening()
                        },

                        onConfirm = {
                            viewModel.startListening()
                        }
                    )
                }
            }
        }
    }
}
