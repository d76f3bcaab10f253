package app.home.components2

import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.actions.HomeEvent
import app.home.components.AspectRatios
import app.home.components.ChooseSettingsElement
import app.home.components.HomeUiConfig
import app.home.components.NsfwErrorHome
import app.home.components.PickModeDrasaRia
import app.home.components.PromptFooter
import app.home.components.UploadImageHomeCard
import app.home.components.UploadImageHomeCardInPaint
import app.home.components.UploadImageUnclip
import app.home.prompt.NegativePromptTextField
import app.home.prompt.PromptTextField
import app.home.sections.HomeSection
import app.home.sections.HomeSections
import bh.BeldeRex
import app.home.settings.SeedInput
import app.home.settings.StepsContent
import app.ui.buttons.StrengthSeekbar
import app.model.ErrorState
import app.model.ModelSettings
import app.model.RemixState
import subscription.SubscriptionState
import app.text.CustomText
import app.theme.HighlightColor
import app.theme.appColors
import app.ui.widgets.ActionButton
import app.ui.widgets.CustomSlider
import app.ui.widgets.ExpandedActionButton

// Content of the home screen grid item that renders the configured sections in order.
class HomeGridItem(
    val contentTypes: List<HomeSection>,
    val isExpanded: Boolean,
    val isChecked: Boolean,
    val onItemClick: (HomeEvent) -> Unit,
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
    val uiState: HomeUiConfig,
    val previewImage: Bitmap?,
    val settings: ModelSettings?,
    val inputState: RemixState?,
    val featureFlags: SubscriptionState,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val pickerState: ErrorState?,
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
     * Renders one grid cell: every requested section, followed by a single action button. Each
     * section builds its own callbacks, and they all forward HomeEvent values to onItemClick.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The scope receiver is needed for animateItemPlacement, an experimental extension on
        // LazyGridItemScope, which is why the function opts in.
        with(scope) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.appColors.background)
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp)
                    .animateItemPlacement()
            ) {
                // Sections render in list order, and a section listed twice renders twice. An
                // empty list leaves only the action button below. The list built by map is
                // discarded; it is used purely for its side effects.
                contentTypes.map { section ->
                    when (section) {
                        HomeSections.UPLOAD_IMAGE -> {
                            CustomText(
                                Modifier.padding(start = 8.dp),
                                stringResource(2132018303),
                                fontSize = 16.sp
                            )
                            Spacer(Modifier.height(8.dp))
                            // Remembered against onItemClick so the same lambda instance survives
                            // recomposition and the card can skip redrawing; a new onItemClick
                            // produces new lambdas.
                            val onGalleryClick = remember(onItemClick) { { onItemClick(HomeEvent.OpenGallery) } }
                            val onCameraClick = remember(onItemClick) { { onItemClick(HomeEvent.OpenCamera) } }
                            val onRemoveClick = remember(onItemClick) { { onItemClick(HomeEvent.RemoveImage) } }
                            // onImageClick is built anew on each composition rather than
                            // remembered, because it captures thumbnail; remembering it on
                            // onItemClick alone would keep emitting the old bitmap after the image
                            // changes.
                            UploadImageHomeCard(
                                image = thumbnail,
                                onImageClick = { onItemClick(HomeEvent.ImageClick(thumbnail)) },
                                onGalleryClick = onGalleryClick,
                                onCameraClick = onCameraClick,
                                onRemoveClick = onRemoveClick
                            )
                            // Every visible section ends with a 20dp gap, except the settings
                            // header, which uses 16dp, so spacing stays even between whatever
                            // sections are listed.
                            Spacer(Modifier.height(20.dp))
                        }

                        // Shares its header string with UPLOAD_IMAGE. The placeholder bitmap is
                        // passed as the mask drawn over the thumbnail.
                        HomeSections.UPLOAD_IMAGE_IN_PAINT -> {
                            CustomText(
                                Modifier.padding(start = 8.dp),
                                stringResource(2132018303),
                                fontSize = 16.sp
                            )
                            Spacer(Modifier.height(8.dp))
                            val onGalleryClick = remember(onItemClick) { { onItemClick(HomeEvent.OpenInPaintGallery) } }
                            val onEditClick = remember(onItemClick) { { onItemClick(HomeEvent.EditInPaintMask) } }
                            val onRemoveClick = remember(onItemClick) { { onItemClick(HomeEvent.RemoveInPaintImage) } }
                            UploadImageHomeCardInPaint(
                                image = thumbnail,
                                mask = placeholder,
                                onImageClick = { onItemClick(HomeEvent.InPaintImageClick(thumbnail)) },
                                onGalleryClick = onGalleryClick,
                                onEditClick = onEditClick,
                                onRemoveClick = onRemoveClick
                            )
                            Spacer(Modifier.height(20.dp))
                        }

                        // title supplies the prompt text. Tools and the counter are always on
                        // here, and isExpanded doubles as the premium flag.
                        HomeSections.PROMPT -> {
                            CustomText(
                                Modifier.padding(start = 8.dp),
                                stringResource(2132017462),
                                color = MaterialTheme.appColors.textPrimary,
                                fontSize = 16.sp
                            )
                            Spacer(Modifier.height(8.dp))
                            val placeholderText = stringResource(2132018326)
                            val onPromptChange = remember(onItemClick) {
                                { prompt: String -> onItemClick(HomeEvent.PromptChanged(prompt)) }
                            }
                            val onClearClick = remember(onItemClick) { { onItemClick(HomeEvent.ClearPrompt) } }
                            val onPasteClick = remember(onItemClick) { { onItemClick(HomeEvent.PastePrompt) } }
                            val onRandomClick = remember(onItemClick) { { onItemClick(HomeEvent.RandomPrompt) } }
                            val onVoiceClick = remember(onItemClick) { { onItemClick(HomeEvent.VoicePrompt) } }
                            val onEnhanceClick = remember(onItemClick) { { onItemClick(HomeEvent.EnhancePrompt) } }
                            PromptTextField(
                                text = title,
                                onTextChange = onPromptChange,
                                placeholder = placeholderText,
                                showDivider = showDivider,
                                enabled = true,
                                showTools = true,
                                showCounter = true,
                                isPremium = isExpanded,
                                count = count,
                                options = options,
                                tags = tags,
                                onClearClick = onClearClick,
                                onPasteClick = onPasteClick,
                                onRandomClick = onRandomClick,
                                onVoiceClick = onVoiceClick,
                                onEnhanceClick = onEnhanceClick
                            )
                            // The footer and the extra 12dp above it appear only together with the
                            // divider, so both depend on the same flag.
                            if (showDivider) {
                                Spacer(Modifier.height(12.dp))
                                PromptFooter()
                            }
                            Spacer(Modifier.height(20.dp))
                        }

                        HomeSections.UNCLIP -> {
                            // When a feature flag is off, nothing is emitted for the section,
                            // including its trailing spacer, so no empty gap is left behind.
                            if (uiState.features.showUnclip) {
                                // With no settings yet, unclip is reported as unavailable instead
                                // of being assumed on.
                                val isAvailable = settings?.unclipAvailable ?: false
                                val onUploadClick = remember(onItemClick) { { onItemClick(HomeEvent.UploadUnclipImage) } }
                                val onRemoveClick = remember(onItemClick) { { onItemClick(HomeEvent.RemoveUnclipImage) } }
                                UploadImageUnclip(
                                    image = previewImage,
                                    isAvailable = isAvailable,
                                    compact = false,
                                    onUploadClick = onUploadClick,
                                    onRemoveClick = onRemoveClick
                                )
                                Spacer(Modifier.height(20.dp))
                            }
                        }

                        HomeSections.NEGATIVE_PROMPT -> {
                            if (uiState.features.showNegativePrompt) {
                                Column {
                                    CustomText(
                                        Modifier.padding(start = 8.dp),
                                        stringResource(2132018250),
                                        fontSize = 16.sp
                                    )
                                    Spacer(Modifier.height(12.dp))
                                    val placeholderText = stringResource(2132017428)
                                    val onTextChange = remember(onItemClick) {
                                        { text: String -> onItemClick(HomeEvent.NegativePromptChanged(text)) }
                                    }
                                    // Keyed on isExpanded as well as onItemClick because the
                                    // lambda captures isExpanded; keying on onItemClick alone
                                    // would keep sending the value from the first composition.
                                    val onExpandClick = remember(isExpanded, onItemClick) {
                                        { onItemClick(HomeEvent.NegativePromptExpand(isExpanded)) }
                                    }
                                    // Keyed on type for the same reason: the info event carries
                                    // the current type, and a stale one would describe the wrong
                                    // mode.
                                    val onInfoClick = remember(onItemClick, type) {
                                        { onItemClick(HomeEvent.NegativePromptInfo(type)) }
                                    }
                                    val onClearClick = remember(onItemClick) {
                                        { onItemClick(HomeEvent.ClearNegativePrompt) }
                                    }
                                    val onDoneClick = remember(onItemClick) {
                                        { onItemClick(HomeEvent.NegativePromptDone) }
                                    }
                                    // Styles and the text-to-image behaviour switch on only when
                                    // type is exactly "Text_To_Image", compared case-sensitively.
                                    // The suggestions callback is built inline because it captures
                                    // both hint and choices.
                                    NegativePromptTextField(
                                        placeholder = placeholderText,
                                        text = hint,
                                        height = 70.dp,
                                        onTextChange = onTextChange,
                                        onExpandClick = onExpandClick,
                                        onInfoClick = onInfoClick,
                                        count = count,
                                        isExpanded = isExpanded,
                                        choices = choices,
                                        singleLine = false,
                                        onClearClick = onClearClick,
                                        isPremium = isExpanded,
                                        showStyles = type == "Text_To_Image",
                                        isTextToImage = type == "Text_To_Image",
                                        actions = actions,
                                        onSuggestionsClick = {
                                            onItemClick(HomeEvent.NegativePromptSuggestions(hint, choices))
                                        },
                                        onDoneClick = onDoneClick
                                    )
                                    Spacer(Modifier.height(20.dp))
                                }
                            }
                        }

                        HomeSections.IMAGE_REMIX -> {
                            val onModeClick = remember(onItemClick) { { onItemClick(HomeEvent.RemixModeClick) } }
                            // The image click lambda captures previewImage and is therefore left
                            // unremembered, so it always passes the current preview; only the mode
                            // click, which captures nothing else, is cached.
                            PickModeDrasaRia(
                                inputState,
                                settings,
                                onModeClick,
                                { onItemClick(HomeEvent.RemixImageClick(previewImage)) }
                            )
                            Spacer(Modifier.height(20.dp))
                        }

                        HomeSections.HIGH_RES -> {
                            if (uiState.features.showHighRes) {
                                // Subscription status is read on every composition, so the toggle
                                // follows the latest featureFlags value.
                                val isSubscribed = featureFlags.isSubscribed
                                // Same rule as unclip: when settings is null, high-res is treated
                                // as unavailable.
                                val isHighResAvailable = settings?.highResAvailable ?: false
                                val onCheckedChange = remember(onItemClick) {
                                    { checked: Boolean -> onItemClick(HomeEvent.HighResChanged(checked)) }
                                }
                                val onInfoClick = remember(onItemClick) { { onItemClick(HomeEvent.HighResInfo) } }
                                val onUpgradeClick = remember(onItemClick) { { onItemClick(HomeEvent.UpgradeClick) } }
                                BeldeRex(
                                    isEnabled = isEnabled,
                                    isVisible = isVisible,
                                    onCheckedChange = onCheckedChange,
                                    onInfoClick = onInfoClick,
                                    isPremium = isExpanded,
                                    isSubscribed = isSubscribed,
                                    onUpgradeClick = onUpgradeClick,
                                    isAvailable = isHighResAvailable
                                )
                                Spacer(Modifier.height(20.dp))
                            }
                        }

                        HomeSections.ASPECT_RATIO -> {
                            if (uiState.features.showAspectRatio) {
                                Column {
                                    CustomText(
                                        Modifier.padding(start = 8.dp),
                                        stringResource(2132017287),
                                        color = MaterialTheme.appColors.textPrimary,
                                        fontSize = 16.sp
                                    )
                                    Spacer(Modifier.height(8.dp))
                                    val onRatioSelect = remember(onItemClick) {
                                        { index: Int -> onItemClick(HomeEvent.AspectRatioSelected(index)) }
                                    }
                                    // Each selection is reported by its index into labels, not by
                                    // the label text.
                                    AspectRatios(labels, maxLines, onRatioSelect)
                                    Spacer(Modifier.height(20.dp))
                                }
                            }
                        }

                        HomeSections.STRENGTH -> {
                            if (uiState.features.showStrength) {
                                Column {
                                    val onStrengthChange = remember(onItemClick) {
                                        { value: Float -> onItemClick(HomeEvent.StrengthChanged(value)) }
                                    }
                                    StrengthSeekbar(
                                        onValueChange = onStrengthChange,
                                        value = fraction
                                    )
                                    Spacer(Modifier.height(20.dp))
                                }
                            }
                        }

                        HomeSections.STEPS -> {
                            if (uiState.features.showSteps) {
                                Column {
                                    // A null settings object counts as steps being available. This
                                    // is the opposite of unclip and high-res, which treat null as
                                    // unavailable.
                                    val isStepsAvailable = settings?.stepsAvailable ?: true
                                    val onStepsChange = remember(onItemClick) {
                                        { value: Float -> onItemClick(HomeEvent.StepsChanged(value)) }
                                    }
                                    val onUpgradeClick = remember(onItemClick) {
                                        { onItemClick(HomeEvent.StepsUpgradeClick) }
                                    }
                                    StepsContent(
                                        onStepsChange,
                                        false,
                                        progress,
                                        onUpgradeClick = onUpgradeClick,
                                        isPremium = isExpanded,
                                        isAvailable = isStepsAvailable
                                    )
                                    Spacer(Modifier.height(20.dp))
                                }
                            }
                        }

                        HomeSections.SEED -> {
                            if (uiState.features.showSeed) {
                                Column {
                                    val onSeedChange = remember(onItemClick) {
                                        { seed: Long? -> onItemClick(HomeEvent.SeedChanged(seed)) }
                                    }
                                    val onRandomChange = remember(onItemClick) {
                                        { random: Boolean -> onItemClick(HomeEvent.RandomSeedChanged(random)) }
                                    }
                                    // selectedId is passed as the seed and may be null; isSelected
                                    // drives the random-seed switch.
                                    SeedInput(
                                        false,
                                        seed = selectedId,
                                        onSeedChange = onSeedChange,
                                        showRandom = true,
                                        fieldType = FieldType.STANDARD,
                                        showLabel = true,
                                        isRandom = isSelected,
                                        compact = false,
                                        onRandomChange = onRandomChange
                                    )
                                    Spacer(Modifier.height(20.dp))
                                }
                            }
                        }

                        HomeSections.SETTINGS_HEADER -> {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                CustomText(
                                    Modifier.padding(start = 8.dp),
                                    stringResource(2132017187),
                                    color = MaterialTheme.appColors.textPrimary,
                                    fontSize = 16.sp
                                )
                                // Dot marks that some setting differs from its default.
                                if (hint.isNotEmpty() || maxLines > 0 || selectedId != null || fraction != 0.5f) {
                                    // Any one condition is enough to show the dot. The fraction
                                    // check is an exact float comparison, so 0.5f hides the dot
                                    // while a value such as 0.5001f shows it.
                                    Box(
                                        Modifier
                                            .padding(start = 8.dp)
                                            .size(8.dp)
                                            .clip(CircleShape)
                                            .background(HighlightColor)
                                    )
                                }
                            }
                            Spacer(Modifier.height(8.dp))
                            // Stable across recompositions for as long as onItemClick is
                            // unchanged, like the other single-event callbacks.
                            val onSettingsClick = remember(onItemClick) { { onItemClick(HomeEvent.OpenSettings) } }
                            ChooseSettingsElement(onSettingsClick)
                            Spacer(Modifier.height(16.dp))
                        }

                        HomeSections.CFG -> {
                            if (uiState.features.showCfg) {
                                Column {
                                    // Box does not arrange its children vertically, so the label
                                    // and the slider start at the same top-left origin.
                                    Box {
                                        CustomText(
                                            Modifier.padding(start = 8.dp),
                                            stringResource(2132017606),
                                            fontSize = 16.sp
                                        )
                                        val onCfgChange = remember(onItemClick) {
                                            { value: Float -> onItemClick(HomeEvent.CfgChanged(value)) }
                                        }
                                        CustomSlider(
                                            value = amount,
                                            onValueChange = onCfgChange,
                                            showValue = true
                                        )
                                    }
                                    Spacer(Modifier.height(20.dp))
                                }
                            }
                        }

                        // Shown whenever the section is listed, since no feature flag gates it;
                        // pickerState may be null.
                        HomeSections.NSFW_ERROR -> {
                            val onErrorClick = remember(onItemClick) { { onItemClick(HomeEvent.NsfwErrorClick) } }
                            NsfwErrorHome(
                                state = pickerState,
                                onClick = onErrorClick
                            )
                            Spacer(Modifier.height(20.dp))
                        }

                        else -> {}
                    }
                    // Gives every branch of the map lambda the same Unit result, whichever section
                    // matched.
                    Unit
                }
                // The action button is always appended after the sections. isExpanded selects
                // which variant is shown, with the same 62dp height and full width either way.
                if (isExpanded) {
                    val modifier = Modifier
                        .fillMaxWidth()
                        .height(62.dp)
                        .align(Alignment.CenterHorizontally)
                    // Keyed on isChecked because the event carries it; without that key, taps
                    // would report the state from whenever the lambda was first remembered.
                    val onClick = remember(isChecked, onItemClick) {
                        { onItemClick(HomeEvent.ExpandedActionClick(isChecked)) }
                    }
                    ExpandedActionButton(modifier, isChecked, false, onClick = onClick)
                } else {
                    val modifier = Modifier
                        .fillMaxWidth()
                        .height(62.dp)
                        .align(Alignment.CenterHorizontally)
                    // Keyed on isFavorite so the click reports the current favourite state rather
                    // than an earlier one.
                    val onClick = remember(isFavorite, onItemClick) {
                        { onItemClick(HomeEvent.ActionClick(isFavorite)) }
                    }
                    ActionButton(modifier, isFavorite, onClick = onClick)
                }
                // This 12dp is added on top of the 16dp bottom padding of the column.
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}
