/*
 * Renders a home-screen grid item as one column of settings sections, followed by a full-width
 * action button. The sections come from contentTypes, and their values come from the constructor
 * snapshot. Each interaction becomes an event object handed to onItemClick, so the class itself
 * holds no domain state. The only local state is two remembered flags in the prompt section that
 * open the speech and history sheets. Most callbacks are remembered and keyed on onItemClick, plus
 * any bitmap or list they capture, so children get the same lambda instance across recompositions
 * until an input changes. Optional sections are gated by uiState.features flags. Whether a control
 * is enabled comes from capability flags on the nullable settings model.
 */
package app.home.components2

import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.components.AdvanceSettingsFlags
import app.home.components.AspectRatios
import app.home.components.ChooseSettingsElement
import app.home.components.NsfwErrorHome
import app.home.components.PickModeDrasaRia
import app.home.components.PickStyleAndModelComp
import app.home.components.UploadImageUnclip
import app.bottomsheet.DrataNiaBottomSheet
import app.bottomsheet.PresetStateEmitter
import app.home.prompt.PromptFieldSuffixActions
import app.home.prompt.PromptTextFieldV3
import app.pribevex.DrataNiaUiModel
import app.speech.ui.SpeechToTextBottomSheet
import app.home.prompt.PromptTextFieldV4
import app.home.remix.ChangeCfgStrength
import app.home.remix.ChangeCyvoNorState
import app.home.remix.ClearAllTags
import app.home.remix.NegativePromptUpdated
import app.home.remix.PromptUpdated
import app.home.remix.RemixStrengthUpdated
import app.home.remix.SelectAspectRatio
import app.home.remix.ShowCyvoNor
import app.home.remix.ShowDialog
import app.ui.dialogs.DialogSingletonH
import app.home.remix.StyleOption
import app.home.remix.ToggleHighRes
import app.home.remix.ToggleStylesBottomSheet
import app.home.remix.UpdateSeed
import app.home.remix.UpdateSeedFixation
import app.home.remix.UpdateSteps
import app.model.AspectRatioOption
import app.model.Mode
import app.model.Model
import app.model.PremiumFeatures
import app.model.Style
import app.text.RegularText as CustomText
import app.theme.appColors
import app.ui.buttons.ImageStrengthSeekbar
import app.ui.widgets.ActionButton
import app.ui.widgets.ExpandedActionButton
import bh.BeldeRexComponent
import bh.CfgComponent
import bh.ConfigActionLambda
import bh.SeedComponent
import bh.StepsComponent
import com.mirator.aiart.R
import events.ClearEvent
import events.NavigateEvent
import events.NavigatePromptEvent

// Content of the home screen grid item that renders the configured sections in order.
class HomeGridItem(
    val contentTypes: List<*>,
    val isExpanded: Boolean,
    val isChecked: Boolean,
    val onItemClick: (Any) -> Unit,
    // Composition change flags captured from the enclosing screen.
    val stateFlags: Int,
    val composeFlags: Int,
    val isFavorite: Boolean,
    val thumbnail: Bitmap?,
    val placeholder: Bitmap?,
    val title: String,
    val showDivider: Boolean,
    val count: Int,
    val options: List<*>,
    val tags: List<*>,
    val paramFlags: Int,
    val extraFlags: Int,
    val uiState: AdvanceSettingsFlags,
    val previewImage: Bitmap?,
    val settings: Model?,
    val inputState: Style?,
    val featureFlags: PremiumFeatures,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val pickerState: Mode?,
    val type: String,
    val hint: String,
    val choices: List<*>,
    val actions: List<*>,
    val labels: List<*>,
    val maxLines: Int,
    val fraction: Float,
    val progress: Float,
    val selectedId: Long?,
    val isSelected: Boolean,
    val amount: Float
) {
    /**
     * Declared as an operator so an instance is called like a function with the grid item scope.
     * The opt-in covers animateItem, which comes from the foundation's experimental API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The LazyGridItemScope receiver is what makes Modifier.animateItem() resolve, so this
        // content can only be composed inside a lazy grid item.
        with(scope) {
            // background comes before padding in the modifier chain, so the background colour also
            // fills the 16dp side and bottom padding. animateItem is last and animates the whole
            // padded column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.appColors.background)
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp)
                    .animateItem()
            ) {
                // Sections render in list order, and a section listed twice renders twice. An
                // empty list leaves only the action button below. The list built by map is
                // discarded; it is used purely for its side effects. The sections are the
                // StyleOption presets that ApplyHomeScreenStateContinuation lists for each mode.
                contentTypes.map { section ->
                    when (section) {
                        // The photo to remix.
                        StyleOption.PresetJ -> {
                            CustomText(
                                Modifier.padding(start = 8.dp),
                                stringResource(R.string.upload_image),
                                fontSize = 16.sp
                            )
                            Spacer(Modifier.height(8.dp))
                            // Keyed on thumbnail as well as onItemClick, so a new action is built
                            // whenever the bitmap changes and never captures a stale image. The
                            // constant 1 is the only difference from the PresetF branch, which
                            // passes 2.
                            val onGalleryClick = remember(onItemClick, thumbnail) { AnalyticsEventAction(thumbnail, onItemClick, 1) }
                            // Every upload section sends the same ClearEvent object, so the
                            // receiver cannot tell from the event which section's remove button
                            // was pressed.
                            val onRemoveClick = remember(onItemClick) { { onItemClick(ClearEvent) } }
                            // enabled is fixed to true here, unlike PresetN, where it depends on
                            // the model.
                            UploadImageUnclip(
                                bitmap = thumbnail,
                                enabled = true,
                                onRemoveImage = onRemoveClick,
                                onClick = onGalleryClick
                            )
                            Spacer(Modifier.height(20.dp))
                        }

                        // The photo to paint in; the placeholder bitmap is its mask.
                        StyleOption.PresetF -> {
                            CustomText(
                                Modifier.padding(start = 8.dp),
                                stringResource(R.string.upload_image),
                                fontSize = 16.sp
                            )
                            Spacer(Modifier.height(8.dp))
                            // Same wiring as PresetJ, including thumbnail as the shown bitmap,
                            // except the action is built with the constant 2.
                            val onGalleryClick = remember(onItemClick, thumbnail) { AnalyticsEventAction(thumbnail, onItemClick, 2) }
                            val onRemoveClick = remember(onItemClick) { { onItemClick(ClearEvent) } }
                            UploadImageUnclip(
                                bitmap = thumbnail,
                                enabled = true,
                                onRemoveImage = onRemoveClick,
                                onClick = onGalleryClick
                            )
                            Spacer(Modifier.height(20.dp))
                        }

                        // title supplies the prompt text and options the selected tags; the
                        // refused-prompt message follows the field while showDivider is set.
                        StyleOption.PresetI -> {
                            CustomText(
                                Modifier.padding(start = 8.dp),
                                stringResource(R.string.home_prompt),
                                color = MaterialTheme.appColors.textPrimary,
                                fontSize = 16.sp
                            )
                            Spacer(Modifier.height(8.dp))
                            // Read through stringResource during composition, so the placeholder
                            // follows configuration and locale changes.
                            val placeholderText = stringResource(R.string.prompt_generation_example)
                            // This one lambda turns prompt text into PromptUpdated for typing, for
                            // the finalized speech result and for a picked history entry, so all
                            // three paths produce the same event.
                            val onPromptChange = remember(onItemClick) {
                                { prompt: String -> onItemClick(PromptUpdated(prompt)) }
                            }
                            // The tag button here sends the ShowCyvoNor singleton, while the
                            // negative prompt section sends ChangeCyvoNorState(2). Clearing passes
                            // 1 here and 2 there, which is the only thing separating the two tag
                            // lists in the events.
                            val onTagsClick = remember(onItemClick) { { onItemClick(ShowCyvoNor.INSTANCE) } }
                            val onClearTags = remember(onItemClick) { { onItemClick(ClearAllTags(1)) } }
                            PromptTextFieldV3(
                                placeHolder = placeholderText,
                                text = title,
                                onTextChange = onPromptChange,
                                selectedTags = options.map { it.toString() },
                                onTagsClick = onTagsClick,
                                onClearTags = onClearTags,
                                hideCharCount = false,
                                showTagButton = true,
                                enableClipboardMenu = true
                            )
                            // The prompt's row of the mic, the prompt generator and the history, and the sheets they open.
                            val showSpeech = remember { mutableStateOf(false) }
                            // Both flags live in this branch's composition slot. They reset to
                            // false if the PresetI section leaves composition, and a duplicated
                            // PresetI entry gets its own independent pair.
                            val showHistory = remember { mutableStateOf(false) }
                            // The Box's own scope is passed as the first argument (this) to
                            // PromptFieldSuffixActions.
                            Box(Modifier.fillMaxWidth()) {
                                // PresetStateEmitter kind 16: RandomPromptClicked, then its two log events.
                                val onRandomPromptClick = remember(onItemClick) { PresetStateEmitter({ event -> if (event != null) onItemClick(event) }, 16) }
                                // A new PromptFieldSuffixActions is built and invoked in the same
                                // expression on each recomposition. The mic lambda sets
                                // showSpeech, another lambda sends NavigatePromptEvent, another
                                // sets showHistory, and one slot gets an empty lambda.
                                PromptFieldSuffixActions(this, true, { showSpeech.value = true }, false, {}, false, { onItemClick(NavigatePromptEvent) }, { showHistory.value = true }, onRandomPromptClick)()
                            }
                            if (showSpeech.value) {
                                // The sheet starts from an empty prompt rather than from title and
                                // is limited to 700. A finalized result replaces the prompt
                                // through onPromptChange and then closes the sheet, while
                                // dismissing closes it without sending anything.
                                SpeechToTextBottomSheet(isPermissionRequired = true, initialPrompt = "", maxLimit = 700, onResultFinalized = { text, _ -> onPromptChange(text); showSpeech.value = false }, onDismiss = { showSpeech.value = false })
                            }
                            // Always composed, with visibility passed as the first argument.
                            // Picking an entry sends PromptUpdated first and NegativePromptUpdated
                            // second. The last callback forwards whatever event object the sheet
                            // produces straight to onItemClick.
                            DrataNiaBottomSheet(showHistory.value, DrataNiaUiModel(actions), { showHistory.value = false }, { onPromptChange(it.prompt); onItemClick(NegativePromptUpdated(it.negativePrompt)) }, { onItemClick(it) })
                            if (showDivider) {
                                Spacer(Modifier.height(12.dp))
                                NsfwErrorHome()
                            }
                            Spacer(Modifier.height(20.dp))
                        }

                        // The source photo of a guided generation; shown only while the feature
                        // is on, and usable only with a model that supports it.
                        StyleOption.PresetN -> {
                            // When the flag is off, this section emits nothing at all, including
                            // its spacer.
                            if (uiState.features.showUnclip) {
                                // A null model makes this false, so the upload control is still
                                // drawn but disabled until a model with unclipEnabled is set.
                                val isAvailable = settings?.unclipEnabled ?: false
                                // Built once per onItemClick with the constant 22; the settings
                                // row (PresetA) uses the same action type with 0.
                                val onUploadClick = remember(onItemClick) { NavigationEventAction(onItemClick, 22) }
                                val onRemoveClick = remember(onItemClick) { { onItemClick(ClearEvent) } }
                                UploadImageUnclip(
                                    bitmap = previewImage,
                                    enabled = isAvailable,
                                    onRemoveImage = onRemoveClick,
                                    onClick = onUploadClick
                                )
                                Spacer(Modifier.height(20.dp))
                            }
                        }

                        // Negative prompt section; its text comes from hint and its tags from
                        // choices.
                        StyleOption.PresetH -> {
                            if (uiState.features.showNegativePrompt) {
                                Column {
                                    CustomText(
                                        Modifier.padding(start = 8.dp),
                                        stringResource(R.string.payment_negative_prompt),
                                        fontSize = 16.sp
                                    )
                                    Spacer(Modifier.height(12.dp))
                                    // The placeholder reuses the same string resource as the label
                                    // above.
                                    val placeholderText = stringResource(R.string.payment_negative_prompt)
                                    val onTextChange = remember(onItemClick) {
                                        { text: String -> onItemClick(NegativePromptUpdated(text)) }
                                    }
                                    val onTagsClick = remember(onItemClick) { { onItemClick(ChangeCyvoNorState(2)) } }
                                    val onClearTags = remember(onItemClick) { { onItemClick(ClearAllTags(2)) } }
                                    // Unlike the main prompt, the character count is hidden and
                                    // the height is capped at 70dp. The tag button appears only
                                    // when type equals "Text_To_Image" exactly, since the
                                    // comparison is case-sensitive.
                                    PromptTextFieldV4(
                                        text = hint,
                                        onTextChange = onTextChange,
                                        placeHolder = placeholderText,
                                        maxHeight = 70.dp,
                                        hideCharCount = true,
                                        showTagButton = type == "Text_To_Image",
                                        selectedTags = choices.map { it.toString() },
                                        onTagsClick = onTagsClick,
                                        onClearTags = onClearTags
                                    )
                                    Spacer(Modifier.height(20.dp))
                                }
                            }
                        }

                        // The style and the model, each opening its sheet.
                        StyleOption.PresetG -> {
                            // Each click creates a fresh ToggleStylesBottomSheet instance.
                            val onStyleClick = remember(onItemClick) { { onItemClick(ToggleStylesBottomSheet()) } }
                            // Keyed on previewImage, so the action rebuilds when the preview
                            // changes; it is built with the constant 0.
                            val onModelClick = remember(onItemClick, previewImage) { AnalyticsEventAction(previewImage, onItemClick, 0) }
                            // Both style and model may be null and are passed through unchanged.
                            PickStyleAndModelComp(
                                style = inputState,
                                model = settings,
                                onStyleClick = onStyleClick,
                                onModelClick = onModelClick
                            )
                            Spacer(Modifier.height(20.dp))
                        }

                        StyleOption.PresetK -> {
                            // The route string is fixed and sent verbatim inside NavigateEvent on
                            // every click.
                            val onModeClick = remember(onItemClick) {
                                { onItemClick(NavigateEvent("Image_Remix_SelectMode?comingFrom=Image_Remix_Home")) }
                            }
                            // pickerState may be null and is passed through as the current mode.
                            PickModeDrasaRia(
                                mode = pickerState,
                                onClick = onModeClick
                            )
                            Spacer(Modifier.height(20.dp))
                        }

                        StyleOption.PresetB -> {
                            if (uiState.features.showHighRes) {
                                // Example: with settings null or hdrToggleEnable false, both the
                                // toggle and its strength control are disabled, while checked
                                // still shows isEnabled.
                                val isHighResAvailable = settings?.hdrToggleEnable ?: false
                                val onCheckedChange = remember(onItemClick) {
                                    { checked: Boolean -> onItemClick(ToggleHighRes(checked)) }
                                }
                                // strengthActive is true whenever featureFlags.hdr is false. When
                                // hdr is true, it follows isExpanded: expanded gives true,
                                // collapsed gives false. The premium callback always sends
                                // ShowDialog with the DialogSingletonH singleton.
                                BeldeRexComponent(
                                    checked = isEnabled,
                                    resetOnTrue = false,
                                    onToggle = onCheckedChange,
                                    hideHighResDisclaimer = {},
                                    strengthEnabled = isHighResAvailable,
                                    strengthActive = isExpanded || !featureFlags.hdr,
                                    showPremium = { onItemClick(ShowDialog(DialogSingletonH.INSTANCE)) },
                                    enabled = isHighResAvailable
                                )
                                Spacer(Modifier.height(20.dp))
                            }
                        }

                        StyleOption.PresetD -> {
                            if (uiState.features.showAspectRatio) {
                                Column {
                                    CustomText(
                                        Modifier.padding(start = 8.dp),
                                        stringResource(R.string.quality),
                                        color = MaterialTheme.appColors.textPrimary,
                                        fontSize = 16.sp
                                    )
                                    Spacer(Modifier.height(8.dp))
                                    // Every element of labels must be an AspectRatioOption; any
                                    // other element throws ClassCastException during composition.
                                    val ratios = labels.map { it as AspectRatioOption }
                                    // indexOf compares with equals and returns the first match.
                                    // For ratios [a, b, c], picking b sends SelectAspectRatio(1),
                                    // and an option missing from the list would send -1. Because
                                    // ratios is rebuilt each time, the remember key compares list
                                    // contents.
                                    val onRatioSelect = remember(onItemClick, ratios) {
                                        { ratio: AspectRatioOption -> onItemClick(SelectAspectRatio(ratios.indexOf(ratio))) }
                                    }
                                    // maxLines is passed positionally as the second argument
                                    // alongside the options and the selection callback.
                                    AspectRatios(ratios, maxLines, onRatioSelect)
                                    Spacer(Modifier.height(20.dp))
                                }
                            }
                        }

                        StyleOption.PresetE -> {
                            if (uiState.features.showStrength) {
                                Column {
                                    val onStrengthChange = remember(onItemClick) {
                                        { value: Float -> onItemClick(RemixStrengthUpdated(value)) }
                                    }
                                    // fraction is the current strength shown by the seekbar; each
                                    // change is sent as RemixStrengthUpdated.
                                    ImageStrengthSeekbar(
                                        strength = fraction,
                                        onValueChange = onStrengthChange
                                    )
                                    Spacer(Modifier.height(20.dp))
                                }
                            }
                        }

                        StyleOption.PresetM -> {
                            if (uiState.features.showSteps) {
                                Column {
                                    // Unlike the unclip and high-res checks, a missing model
                                    // defaults to enabled here.
                                    val isStepsAvailable = settings?.stepsEnabled ?: true
                                    // The value arrives untyped and is cast to Number before
                                    // toFloat(), so Int and Float both work; a non-numeric value
                                    // throws.
                                    val onStepsChange = remember(onItemClick) {
                                        { value: Any -> onItemClick(UpdateSteps((value as Number).toFloat())) }
                                    }
                                    // progress is the current steps value shown by the component.
                                    StepsComponent(
                                        onStepsChange,
                                        isStepsAvailable,
                                        progress
                                    )
                                    Spacer(Modifier.height(20.dp))
                                }
                            }
                        }

                        StyleOption.PresetL -> {
                            if (uiState.features.showSeed) {
                                Column {
                                    // A null seed is forwarded as-is inside UpdateSeed.
                                    val onSeedChange = remember(onItemClick) {
                                        { seed: Long? -> onItemClick(UpdateSeed(seed)) }
                                    }
                                    val onFixedChange = remember(onItemClick) {
                                        { fixed: Boolean -> onItemClick(UpdateSeedFixation(fixed)) }
                                    }
                                    // selectedId is passed as the seed and may be null; isSelected
                                    // is whether the seed stays fixed.
                                    SeedComponent(
                                        seed = selectedId,
                                        updateSeed = onSeedChange,
                                        seedEnabled = true,
                                        onTextFieldClick = {},
                                        textFieldEnabled = true,
                                        fixed = isSelected,
                                        onUpdateSeedFixation = onFixedChange
                                    )
                                    Spacer(Modifier.height(20.dp))
                                }
                            }
                        }

                        StyleOption.PresetA -> {
                            // Shown regardless of any feature flag, and followed by a 16dp spacer
                            // instead of the 20dp used by the other sections.
                            val onSettingsClick = remember(onItemClick) { NavigationEventAction(onItemClick, 0) }
                            ChooseSettingsElement(onSettingsClick)
                            Spacer(Modifier.height(16.dp))
                        }

                        StyleOption.PresetC -> {
                            // Hidden entirely unless showCfg is set; amount is the strength
                            // currently shown.
                            if (uiState.features.showCfg) {
                                Column {
                                    val onCfgChange = remember(onItemClick) {
                                        { value: Float -> onItemClick(ChangeCfgStrength(value)) }
                                    }
                                    CfgComponent.ConfigContent(
                                        onStrengthChange = onCfgChange,
                                        strength = amount
                                    )
                                    Spacer(Modifier.height(20.dp))
                                }
                            }
                        }

                        else -> {}
                    }
                    // Every lambda result is Unit, so the discarded list holds only Unit values.
                    // Section values that match no branch fall to the empty else and render
                    // nothing.
                    Unit
                }
                // isExpanded picks both the button variant and the flag it shows: isChecked for
                // the expanded button and isFavorite for the collapsed one. Both are 62dp tall,
                // full width and centered.
                if (isExpanded) {
                    val modifier = Modifier
                        .fillMaxWidth()
                        .height(62.dp)
                        .align(Alignment.CenterHorizontally)
                    // Keyed on isChecked, so the action is rebuilt when the flag flips and never
                    // acts on a stale value. The wrapping lambda passed below is new on each
                    // recomposition but always calls the current remembered action.
                    val onClick = remember(isChecked, onItemClick) { ConfigActionLambda(2, isChecked, onItemClick) }
                    // The third positional argument is fixed to false.
                    ExpandedActionButton(modifier, isChecked, false, onClick = { onClick() })
                } else {
                    val modifier = Modifier
                        .fillMaxWidth()
                        .height(62.dp)
                        .align(Alignment.CenterHorizontally)
                    // Same construction as the expanded branch, with isFavorite in place of
                    // isChecked.
                    val onClick = remember(isFavorite, onItemClick) { ConfigActionLambda(2, isFavorite, onItemClick) }
                    ActionButton(modifier, isFavorite, onClick = { onClick() })
                }
                // Together with the column's 16dp bottom padding, this spacer leaves 28dp under
                // the button.
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}
