/*
 * Renders the body of the prompt-generation dialog as a composable function object: a header image
 * with an optional close button, a progress bar, and three animated sections chosen by the flags
 * on uiState. The constructor captures every value the body reads, the content lambda builds the
 * layout, and invoke runs that lambda with the caller's Composer between optional trace events.
 * alpha is handed to the close and error-button handlers and also gates what is shown, so writes
 * to it from those handlers change this layout on the next recomposition.
 */
package app.home.inspiration

import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.compose.ui.unit.sp

import app.pribevex.PromptGeneratorUiModel
import app.theme.colors as colorsFor
import app.text.MediumText as BodyText
import app.text.SemiBoldText as TitleText
import app.ui.actions.ImageLoader
import app.analytics2.CustomEvent
import androidx.compose.ui.res.stringResource
import app.text.SemiBoldText
import app.theme.ThemeColors
import app.ui.dialogs.StateActionRunner
import app.billing2.Settings
import com.mirator.aiart.R

/**
 * Holds the dialog's inputs as constructor fields; implementing Function2<Composer, Int, Unit>
 * lets an instance be passed wherever a body taking a composer and changed flags is accepted.
 */
class PromptGeneratorContent(
    private val uiState: PromptGeneratorUiModel,
    private val alpha: MutableState<Float>,
    private val imageUri: Uri?,
    private val imagePath: String?,
    private val onClose: () -> Unit,
    private val flags: Int,
    private val progress: State<Float>,
    private val errorMessage: String,
    private val errorState: MutableState<Boolean>,
    private val onPromptChanged: (String) -> Unit,
    private val onRetryClick: (CustomEvent) -> Unit,
    private val context: Context,
    private val onSave: () -> Unit
): Function2<Composer, Int, Unit> {

    /**
     * Must be hosted in a dialog window: the parent of the current view is cast to
     * DialogWindowProvider, and that cast throws ClassCastException otherwise, and the dim is
     * reset to 0.8 on each composition of this body. Section visibility follows uiState: with
     * promptLoading true and promptError false only the result section shows; with both false the
     * action section shows, and the result section joins it once alpha is exactly 1.0; with
     * promptError true only the error panel shows.
     */
    private val content: @Composable () -> Unit = {
        val dialogWindow = LocalView.current.parent as DialogWindowProvider
        dialogWindow.window.setDimAmount(.8f)

        Column(
            modifier = Modifier.fillMaxWidth(0.85f).clip(RoundedCornerShape(28.dp)).background(
                MaterialTheme.colorsFor().dialogBackground
            ),
            content = {
                Box(
                    modifier = Modifier.height(271.dp).fillMaxWidth().background(
                        MaterialTheme.colorsFor().imageBackground
                    ),
                    content = {
                        imageUri?.let {
                            // The image source is picked in order: imageUri when non-null, else
                            // imagePath, else a plain theme color.
                            ImageLoader.load(
                                model = it,
                                contentDescription = "",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        } ?: run {
                            imagePath?.let {
                                // The stored path is treated as relative to Settings.getSettingS()
                                // and joined with a slash. For example, "a/b.png" becomes basePath
                                // + "/a/b.png".
                                ImageLoader.load(
                                    model = "${Settings.getSettingS()}/$it",
                                    contentDescription = "",
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop
                                )
                            } ?: run {
                                // Reached only when both imageUri and imagePath are null; the
                                // theme's imageBackground color is handed to ImageLoader as the
                                // model so the header box still gets a loader call.
                                ImageLoader.load(
                                    model = MaterialTheme.colorsFor().imageBackground,
                                    contentDescription = "",
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }

                        if (alpha.value >= .8f) {
                            // The close button is drawn only while alpha is at least 0.8: at 0.5
                            // it is absent, at 0.8 or 1.0 it sits in the top-right corner, 28dp
                            // wide with 8dp inner padding around the cross icon.
                            Image(
                                modifier = Modifier.align(Alignment.TopEnd)
                                    .padding(
                                        top = 12.dp,
                                        end = 27.dp
                                    ).size(28.dp)
                                    .background(
                                        MaterialTheme.colorsFor().closeButtonBackground,
                                        CircleShape
                                    ).clickable(onClick = remember(onClose, alpha) {
                                        // The cast widens MutableState<Float> to
                                        // MutableState<Any?>; generic types are erased at runtime,
                                        // so no check happens and the warning is suppressed.
                                        // remember keyed on onClose and alpha keeps one handler
                                        // instance across recompositions until either key changes.
                                        @Suppress("UNCHECKED_CAST")
                                        StateActionRunner(onClose, alpha as MutableState<Any?>, 5)
                                    })
                                    .padding(8.dp),
                                painter = painterResource(R.drawable.ic_cross),
                                contentDescription = "Close Inspiration Dialog",
                                colorFilter = ColorFilter.tint(
                                    color = MaterialTheme.colorsFor().closeIconTint
                                )
                            )
                        }
                    }
                )

                val indicatorColor = if (uiState.promptError) {
                    // The bar switches to the error color whenever promptError is set, whatever
                    // the current progress value.
                    MaterialTheme.colorsFor().errorIndicator
                } else {
                    // In every non-error state, loading included, the normal progress color is
                    // used.
                    MaterialTheme.colorsFor().progressIndicator
                }
                LinearProgressIndicator(
                    progress = progress.value,
                    modifier = Modifier.fillMaxWidth().height(8.dp),
                    color = indicatorColor
                )

                Spacer(modifier = Modifier.height(24.dp))

                AnimatedVisibility(
                    visible = (uiState.promptLoading || alpha.value == 1.0f) && !uiState.promptError,
                    content = { PromptResultContent(errorMessage, alpha, uiState, errorState)(this) }
                )

                AnimatedVisibility(
                    visible = !(uiState.promptLoading || uiState.promptError),
                    content = { PromptActionContent(alpha, onPromptChanged, uiState, onRetryClick, onClose, context)(this) }
                )

                AnimatedVisibility(
                    visible = uiState.promptError,
                    content = {
                        Column(
                            modifier = Modifier,
                            content = {

                                TitleText(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = "An error occurred!",
                                    textAlign = TextAlign.Center,
                                    fontSize = 20.sp
                                )

                                Spacer(modifier = Modifier.height(16.dp))

                                BodyText(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp),
                                    text = "An error has occurred while generating prompt from the image.",
                                    textAlign = TextAlign.Center,
                                    color = MaterialTheme.colorsFor().secondaryText,
                                    fontSize = 14.sp,
                                    lineHeight = 14.sp
                                )

                                Spacer(modifier = Modifier.height(20.dp))

                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    content = {
                                        Button(
                                            onClick = remember(alpha, onSave, onRetryClick) {
                                                // The handler is remembered under alpha, onSave and
                                                // onRetryClick, so a new instance is built only when
                                                // one of those three references changes; onClose
                                                // plays no part in it.
                                                DiscardDialogAction(alpha, onSave, onRetryClick)
                                            },
                                            shape = RoundedCornerShape(12.dp),
                                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorsFor().buttonContainer),
                                            modifier = Modifier.fillMaxWidth().height(height = 48.dp),
                                            content = {
                                                // ComposableLambda2 kind 17's label.
                                                SemiBoldText(text = stringResource(R.string.retry_prompt_label), color = ThemeColors.colors(MaterialTheme).onPromptAltButton, fontSize = 16.sp)
                                            }
                                        )
                                    }
                                )
                            }
                        )
                    }
                )

                Spacer(modifier = Modifier.height(24.dp))
            }
        )
    }

    /**
     * Runs the stored content with the composer supplied by the caller; p2 carries the changed
     * flags used for the skip decision and is passed on to the body unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Skips the whole group when the masked flag bits equal 2 and the composer reports it may
        // skip: p2 = 2 gives 2 and 0xb = 2, so the body is skipped; p2 = 3 gives 3, so it runs.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }

        // Start and end are guarded by the same check, so an event is opened only while tracing is
        // active and closed under that same condition.
        if (isTraceInProgress()) {
            traceEventStart(
                534274806,
                p2,
                -1,
                "com.valrebex.home.dialog.PromptGeneratorDialog.<anonymous> (PromptGeneratorDialog.kt:91)"
            )
        }

        // A composable body is compiled to a (Composer, Int) function, so it can be run with this composer.
        (content as (Composer, Int) -> Unit).invoke(p1, p2)

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
