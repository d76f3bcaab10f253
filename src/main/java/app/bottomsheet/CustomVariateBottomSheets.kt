/*
 * Builds the body of a bottom sheet for requesting a variation. It shows an optional prompt field,
 * a negative-prompt field while enabled is false, and a variation button. The prompt texts are
 * copied into local state once, so later parameter changes do not overwrite what the user typed.
 * Prompt edits are also passed up through onQueryChange, while negative-prompt edits stay local.
 * Each trigger first resets the drag offset to zero and then calls variationUpdate(4, showButton ?
 * items.size : 0, 1, 1), except that the button calls showPremium instead when
 * ContextUtils.isFree() is true and enabled is false.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.components.NsfwErrorHome
import app.home.prompt.PromptTextFieldV3
import app.image.util.ContextUtils
import app.text.SemiBoldText
import app.theme.themeColors
import com.mirator.aiart.R

@Composable
fun CustomVariateBottomSheet(
    enabled: Boolean = false,
    prompt: String,
    negativePrompt: String,
    showButton: Boolean = false,
    items: List<String> = emptyList(),
    initialDragOffset: Float,
    variationUpdate : (Int,Int, Int, Int) -> Unit,
    onQueryChange: (String) -> Unit = {},
    onDismiss : () -> Unit,
    showPremium: () -> Unit,
) {
    // These locals shadow the parameters of the same name. remember has no key, so the parameter
    // value is read only on first composition; a new prompt passed in later is ignored.
    val negativePrompt = remember { mutableStateOf(negativePrompt) }
    val prompt = remember { mutableStateOf(prompt) }
    // Starts at initialDragOffset and is only ever set back to 0f, by any action or button press.
    // For example, 300f keeps the content 300 px lower until the user triggers something.
    val dragOffset = remember { mutableFloatStateOf(initialDragOffset) }
    // Lets the action lambdas call the latest variationUpdate passed in, rather than the one
    // captured when they were created.
    val variationUpdate by rememberUpdatedState(newValue = variationUpdate)
    BottomSheetCustom(
        title = stringResource(id = R.string.home_variation),
        onDismiss = { onDismiss() }
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset {
                    // The lambda form of offset reads the state during layout, and toInt truncates
                    // the value, so 12.9f becomes 12 px.
                    IntOffset(
                        0,
                        dragOffset.floatValue.toInt()
                    )
                }
        ) {
            Column {
                // The prompt field exists only when showButton is true, so inside this block the
                // second variationUpdate argument is always items.size.
                if (showButton) {
                    // A non-empty items list is handed to the field as suggestions; both branches
                    // show the prompt title and label.
                    if (items.isNotEmpty()) {
                        CustomVariatePrompt(
                            titleRes = R.string.home_prompt,
                            labelRes = R.string.generate_screen_label_2,
                            prompt = prompt.value,
                            onQueryChange = {
                                prompt.value = it
                                onQueryChange(it)
                            },
                            showButton = showButton,
                            items = items,
                            enabled = enabled,
                            action = {
                                dragOffset.floatValue = 0f
                                variationUpdate(
                                    4,
                                    if (showButton) items.size else 0,
                                    1,
                                    1
                                )
                            }
                        )
                    } else {
                        // items is empty here, so the field gets no suggestions and
                        // variationUpdate receives 0 as its second argument.
                        CustomVariatePrompt(
                            titleRes = R.string.home_prompt,
                            labelRes = R.string.generate_screen_label_2,
                            prompt = prompt.value,
                            onQueryChange = {
                                prompt.value = it
                                onQueryChange(it)
                            },
                            enabled = enabled,
                            showButton = showButton,
                            action = {
                                dragOffset.floatValue = 0f
                                variationUpdate(
                                    4,
                                    if (showButton) items.size else 0,
                                    1,
                                    1
                                )
                            }
                        )
                    }
                }
                // This field receives enabled = false and showButton left at false. Its action
                // wrapper in CustomVariatePrompt therefore never runs, and no suggestion box or
                // NSFW notice appears.
                if (!enabled) {
                    CustomVariatePrompt(
                        titleRes = R.string.payment_negative_prompt,
                        labelRes = R.string.payment_negative_prompt,
                        prompt = negativePrompt.value,
                        onQueryChange = { negativePrompt.value = it },
                        enabled = enabled,
                        action = {
                            dragOffset.floatValue = 0f
                            variationUpdate(
                                4,
                                if (showButton) items.size else 0,
                                1,
                                1
                            )
                        }
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                // The premium icon appears exactly when enabled is false. Paid users in that state
                // still reach variationUpdate on click, while free users are sent to showPremium.
                ContextUtils.ToggleButton(
                    startIcon = if (!enabled) R.drawable.premium_feature_icon else null,
                    disabledColor = MaterialTheme.themeColors.imageBackground,
                    onClick = {
                        dragOffset.floatValue = 0f
                        if (ContextUtils.isFree() && !enabled) {
                            showPremium()
                        } else {
                            variationUpdate(
                                4,
                                if (showButton) items.size else 0,
                                1,
                                1
                            )
                        }
                    },
                    shape = MaterialTheme.shapes.large,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    text = stringResource(id = R.string.variation_button),
                    height = 48
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Lays out a title, a 12 dp gap and a prompt text field. When showButton is true, it also turns on
 * the field's suggestion box and adds an NSFW notice below.
 */
@Composable
fun CustomVariatePrompt(
    titleRes: Int,
    labelRes: Int,
    prompt: String,
    onQueryChange: (String) -> Unit,
    enabled: Boolean = true,
    showButton: Boolean = false,
    items: List<String> = emptyList(),
    action: () -> Unit = {},
) {
    Column {
        SemiBoldText(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(id = titleRes),
            fontSize = 16.sp
        )
        Spacer(modifier = Modifier.height(12.dp))
        val label = stringResource(id = labelRes)
        // The action is wrapped so it fires only while enabled is true. The wrapper is rebuilt
        // whenever enabled or the action instance changes.
        PromptTextFieldV3(
            label = label,
            height = 36.dp,
            query = prompt,
            onQueryChange = onQueryChange,
            action = remember(enabled, action) { { if (enabled) action() } },
            items = items,
            isEnabled = enabled,
            showSuggestionBox = showButton
        )
        // This is the same flag that enables showSuggestionBox above, so suggestions and the
        // notice always appear together.
        if(showButton) {
            Spacer(modifier = Modifier.height(8.dp))
            NsfwErrorHome(Modifier.fillMaxWidth(), true)
        }
    }
}
