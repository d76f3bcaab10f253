package com.facebook.internal

import actions.RandomPromptClicked
import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.bottomsheet.BottomSheetAdvanceToggles
import app.bottomsheet.BottomSheetModels
import app.bottomsheet.BottomSheetStyles
import app.bottomsheet.UnClipImageDiscardBottomSheet
import app.cyvonor.CyvoNor
import app.home.actions.CaptionAvailabilityCheck
import app.home.actions.PreviewImageLoader
import app.home.actions.copy
import app.home.components.AdvanceSettingsFlags
import app.home.components2.HomeScreenContentKt
import app.handlers.ViewActions
import app.home.remix.ApplyHomeScreenStateContinuation
import app.home.remix.BackClickedEvent
import app.home.remix.ChangeCfgStrength
import app.home.remix.ChangeCyvoNorState
import app.home.remix.ClearAllTags
import app.dratania.DrataNiaModel
import app.home.actions.saveHistoryEntryJob
import app.home.remix.ClearHistory
import app.home.remix.ClearPromptEvent
import app.home.remix.ContinueClickedEvent
import app.home.remix.DismissDialogEvent
import app.home.remix.GenerationMode
import app.home.remix.HandleActionContinuation
import app.home.remix.LogAnalyticalEvent
import app.home.remix.NegativePromptUpdated
import app.home.remix.NotifyCallbackContinuation
import app.home.remix.PromptUpdated
import app.home.remix.RemixStrengthUpdated
import app.home.remix.RetryClickedEvent
import app.home.remix.ScreenEntryContinuation
import app.home.remix.SelectAspectRatio
import app.home.remix.ShowCyvoNor
import app.home.remix.ShowDialog
import app.home.remix.ToggleAdvancedSettingsBottomSheet
import app.home.remix.ToggleHighRes
import app.home.remix.ToggleModelsBottomSheet
import app.home.remix.ToggleStylesBottomSheet
import app.home.remix.UpdateSeed
import app.home.remix.UpdateSeedFixation
import app.home.remix.UpdateLoadingContinuation
import app.home.remix.UpdateSteps
import app.home.topbar.TopBarState
import app.pribevex.copy
import app.model.Mode
import app.model.Model
import app.model.Style
import app.result.screen.FenbeTixSpecification
import app.result.screen.ResultDefaults
import app.result.screen.TextGenerationSpecification
import app.ui.dialogs.DialogSingletonF
import app.ui.dialogs.DialogSingletonH
import app.ui.dialogs.InspirationDialog
import app.home.inspiration.InspirationDialogContent
import app.model.AspectRatioOption
import app.model.Inspirations
import app.analytics2.SettingsChangeEvent
import androidx.compose.ui.window.Dialog
import com.facebook.appevents.h_2
import com.mirator.aiart.R
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import events.BackEvent
import events.ClearEvent
import events.NavEvent
import events.NavigateEvent
import events.NavigatePromptEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import premium.dialog.PremiumDialog

/**
 * The home screen of the three generation graphs (text to image, image remix, in-painting). It
 * sets the SharedViewModel of its back-stack entry up for generationMode (sections, prompt, source
 * photo and mask), draws HomeScreenContent with the model, style and inspiration sheets, routes the
 * screen's events to the view model, and hands navigation (results, gallery, mode picker, back) to
 * onEvent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun a(
    topBarState: TopBarState,
    prompt: String,
    remixImagePath: String?,
    maskImagePath: String? = null,
    generationMode: GenerationMode,
    onEvent: (NavEvent) -> Unit
) {
    val viewModel: SharedViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()
    // The mode strings are those ApplyHomeScreenStateContinuation stores as currentScreen.
    val screenName = when (generationMode) {
        GenerationMode.TEXT_TO_IMAGE -> "Text_To_Image"
        GenerationMode.IMAGE_REMIX -> "Image_Remix"
        GenerationMode.IN_PAINTING -> "Inpaint"
    }
    val specification = when (generationMode) {
        GenerationMode.TEXT_TO_IMAGE -> TextGenerationSpecification.INSTANCE
        GenerationMode.IMAGE_REMIX -> ResultDefaults.INSTANCE
        GenerationMode.IN_PAINTING -> FenbeTixSpecification.INSTANCE
    }

    LaunchedEffect(generationMode) {
        launch(block = ApplyHomeScreenStateContinuation(viewModel, generationMode, prompt, null) as suspend CoroutineScope.() -> Unit)
        launch(block = ScreenEntryContinuation(viewModel, screenName, null) as suspend CoroutineScope.() -> Unit)
    }
    // A prompt handed back later (the prompt generator's result) replaces the field's text.
    LaunchedEffect(prompt) {
        if (prompt.isNotEmpty()) h_2.setPrompt(viewModel, prompt)
    }
    // The photo the home was opened with: the source photo of a guided generation on the text to
    // image home, the photo (and mask) to remix or paint in on the other two.
    LaunchedEffect(remixImagePath, maskImagePath) {
        if (generationMode == GenerationMode.TEXT_TO_IMAGE) {
            if (remixImagePath != null) viewModel.setInputImage(remixImagePath)
        } else if (!remixImagePath.isNullOrEmpty()) {
            launch(block = PreviewImageLoader(remixImagePath, viewModel, maskImagePath.orEmpty(), null) as suspend CoroutineScope.() -> Unit)
        }
    }
    // A model without guided generation drops the source photo the home was opened with.
    LaunchedEffect(state.selectedModel) {
        launch(block = NotifyCallbackContinuation(state.selectedModel, onEvent, null) as suspend CoroutineScope.() -> Unit)
    }
    // The view model's events: the interstitial before a generation and the move to the results.
    LaunchedEffect(viewModel) {
        val handler = HandleActionContinuation(viewModel, context as? Activity, screenName, onEvent, null) as suspend (Any) -> Unit
        viewModel.events.collect { event -> handler(event) }
    }

    // The prompt generator asked for on the home: its screen opens and the flag is cleared.
    val openPromptGenerator = viewModel.promptGeneratorState.value.navigatePromptGeneratorScreen
    LaunchedEffect(openPromptGenerator) {
        launch(block = UpdateLoadingContinuation(openPromptGenerator, onEvent, viewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    val onHomeEvent: (Any) -> Unit = remember(viewModel, onEvent, specification) {
        { event ->
            when (event) {
                is PromptUpdated -> {
                    h_2.setPrompt(viewModel, event.updatedPrompt)
                    scope.launch { CaptionAvailabilityCheck(viewModel, event.updatedPrompt).invoke() }
                }
                is ClearPromptEvent -> h_2.setPrompt(viewModel, "")
                // The random-prompt icon: one of the settings' "random_prompts" becomes the prompt.
                is RandomPromptClicked -> viewModel.uiState.value.randomPrompts.prompts.randomOrNull()?.let { h_2.setPrompt(viewModel, it) }
                is NegativePromptUpdated -> h_2.setNegativePrompt(viewModel, event.updatedNegativePrompt)
                is ChangeCfgStrength -> h_2.setCfgStrength(viewModel, event.cfgStrength)
                is UpdateSteps -> viewModel.updateUiState(viewModel.uiState.value.copy(steps = event.steps))
                is RemixStrengthUpdated -> viewModel.updateUiState(viewModel.uiState.value.copy(remixStrength = event.updatedStrength))
                is UpdateSeed -> h_2.setSeed(viewModel, event.seed)
                is UpdateSeedFixation -> if (event.fixed != viewModel.uiState.value.isSeedFixed) viewModel.toggleSeedFixed()
                is ToggleHighRes -> viewModel.changeAutoApply(event.toggleState)
                is SelectAspectRatio -> h_2.setSelectedAspectRatioIndex(viewModel, event.index)
                is ShowCyvoNor -> viewModel.toggleCyvoNor()
                is ChangeCyvoNorState -> viewModel.toggleSecondaryCyvoNor()
                is ClearAllTags -> if (event.type == 1) viewModel.setPromptTags(emptyList()) else viewModel.setExtraTags(emptyList())
                is ToggleStylesBottomSheet -> viewModel.toggleStyleBottomSheet()
                is ToggleModelsBottomSheet -> viewModel.toggleHomeScreenLayout()
                is ToggleAdvancedSettingsBottomSheet -> viewModel.advanceSettingsState.value =
                    viewModel.advanceSettingsState.value.copy(isSheetVisible = !viewModel.advanceSettingsState.value.isSheetVisible)
                is LogAnalyticalEvent -> viewModel.trackEvent(event.analytics)
                is ShowDialog -> h_2.setShowErrorDialog(viewModel, event.errorDialogs)
                is DismissDialogEvent -> h_2.setShowErrorDialog(viewModel, DialogSingletonF.INSTANCE)
                // Generate: an empty prompt is not sent; the field's message asks for one.
                is ClearHistory, is RetryClickedEvent -> {
                    if (viewModel.uiState.value.prompt.isBlank()) {
                        Toast.makeText(context, R.string.error_prompt, Toast.LENGTH_SHORT).show()
                    } else {
                        scope.launch { saveHistoryEntryJob(viewModel) }
                        viewModel.startGeneration(specification, true, 0, true)
                    }
                }
                // Removing the photo: the guided generation's source asks first (discard sheet),
                // the remix and in-painting photo is dropped at once.
                is ClearEvent -> if (generationMode == GenerationMode.TEXT_TO_IMAGE) {
                    viewModel.toggleDiscardUnclipImageBottomSheet()
                } else {
                    scope.launch(block = PreviewImageLoader("", viewModel, "", null) as suspend CoroutineScope.() -> Unit)
                }
                // Choosing the photo to remix or paint in.
                is ContinueClickedEvent -> onEvent(NavigateEvent(
                    if (generationMode == GenerationMode.IN_PAINTING) "MelbeRaGallery/photo lab gallery/In_Painting_Home"
                    else "MelbeRaGallery/photo lab gallery/Image_Remix_Home"
                ))
                is BackClickedEvent -> onEvent(BackEvent)
                // A history entry the user deletes.
                is DrataNiaModel -> scope.launch { viewModel.persistenceUseCase.cacheTask1.delete(event) }
                is NavigatePromptEvent -> viewModel.promptGeneratorState.value =
                    viewModel.promptGeneratorState.value.copy(navigatePromptGeneratorScreen = true)
                is NavEvent -> onEvent(event)
            }
        }
    }

    val settings: AdvanceSettingsFlags = viewModel.advanceSettingsState.value
    val styles = state.stylesList.map { it as Style }
    val models = state.modelsList.map { it as Model }
    val selectedStyle = styles.find { it.incrementalId == state.selectedStyleId }
    Box(Modifier.fillMaxSize()) {
        HomeScreenContentKt.HomeScreenContent(
            state.homeScreenLayout, selectedStyle, state.prompt, state.selectedMode as Mode?, state.cfgStrength,
            state.melbeRaImageBitmap, state.bannedWords, state.negativePrompt, onHomeEvent,
            viewModel.subscriptionState.isPremium(), state.selectedAspectRatioIndex, viewModel.inspirations,
            state.aspectRatioList, gridState, settings, state.seed, state.remixStrength, state.unclipImageBitmap,
            state.promptError, state.beldeRex, state.selectedModel?.hdrToggleEnable == true, state.steps,
            state.tagsList, state.selectedModel, state.premiumFeatures, state.isSeedFixed, state.negativeTagsList,
            viewModel.drataNiaState.value.promptList, state.progress.first != true, state.progress.first != true,
            viewModel.images.size, state.melbeRaMaskBitmap, state.currentScreen,
            currentComposer, 0, 0, 0, 0, 0, 0
        )
        BottomSheetModels(
            visible = state.showModelsBottomSheet,
            onDismissModelBottomSheet = { viewModel.toggleHomeScreenLayout() },
            selectModel = { model ->
                viewModel.selectModel(model)
                viewModel.toggleHomeScreenLayout()
            },
            selectedIndex = models.indexOf(state.selectedModel),
            items = models,
            enabled = viewModel.subscriptionState.isPremium(),
            premiumModelTapped = { h_2.setShowErrorDialog(viewModel, DialogSingletonH.INSTANCE) }
        )
        BottomSheetStyles(
            bottomSheetstyle = state.isStyleBottomSheetVisible,
            onDismissStyleBottomSheet = { viewModel.toggleStyleBottomSheet() },
            selectStyle = { style ->
                viewModel.selectStyle(style)
                viewModel.toggleStyleBottomSheet()
            },
            toggleFavouriteStyle = {},
            selectedStyleId = state.selectedStyleId,
            styleList = styles,
            isPremium = viewModel.subscriptionState.isPremium(),
            premiumStyleTapped = { h_2.setShowErrorDialog(viewModel, DialogSingletonH.INSTANCE) }
        )
        // The advanced settings row's sheet: a subscriber's switch changes the home's sections and
        // is stored (ViewActions kind 15); an unpaid user's asks for premium.
        BottomSheetAdvanceToggles(
            visible = settings.isSheetVisible,
            features = settings.features,
            onToggle = { features ->
                if (viewModel.subscriptionState.isPremium()) ViewActions(15, viewModel, viewModel.advanceSettingsState.value)(features)
                else h_2.setShowErrorDialog(viewModel, DialogSingletonH.INSTANCE)
            },
            onDismiss = { onHomeEvent(ToggleAdvancedSettingsBottomSheet()) }
        )
        // A premium style, model or advanced setting tapped by an unpaid user asks for premium.
        if (state.showErrorDialog == DialogSingletonH.INSTANCE) {
            PremiumDialog(onAction = { h_2.setShowErrorDialog(viewModel, DialogSingletonF.INSTANCE) })
        }
        // An inspiration tapped on the home (EventAction: ShowDialog(InspirationDialog(index))) shows
        // its picture and prompt; "Try This Prompt" applies it.
        val inspirationDialog = state.showErrorDialog as? InspirationDialog
        if (inspirationDialog != null) {
            val dismiss = { h_2.setShowErrorDialog(viewModel, DialogSingletonF.INSTANCE) }
            val inspiration = viewModel.inspirations[inspirationDialog.index] as Inspirations
            Dialog(onDismissRequest = dismiss) {
                InspirationDialogContent(inspiration, onClose = dismiss, onAction = {
                    // TaskLambda kind 5 (its class holds unserved SDK code): the grid goes back to
                    // the top while the inspiration's style, aspect ratio, prompt and seed are applied.
                    scope.launch { gridState.scrollToItem(0) }
                    val match = viewModel.uiState.value.stylesList.map { it as Style }.find { it.id == inspiration.styleId }
                    if (match != null) h_2.setSelectedStyleId(viewModel, match.incrementalId)
                    h_2.setSelectedAspectRatioIndex(viewModel, viewModel.uiState.value.aspectRatioList.indexOfFirst { (it as AspectRatioOption).key == inspiration.aspectRatio })
                    h_2.setPrompt(viewModel, inspiration.prompt)
                    h_2.setSeed(viewModel, inspiration.seed)
                    h_2.setShowErrorDialog(viewModel, DialogSingletonF.INSTANCE)
                    viewModel.trackEvent(SettingsChangeEvent(screenName, "Inspiration_Try", 0))
                    viewModel.trackEvent(SettingsChangeEvent("Text_To_Image", "Inspirations_Try_this", 1))
                })
            }
        }
        // The tags sheet: the tags picked there are added to the prompt.
        CyvoNor(
            viewModel.tagsSheetState.collectAsState().value,
            state.tagsList.map { it.toString() }.toMutableList(),
            { tags -> viewModel.setPromptTags(tags) },
            { viewModel.setPromptTags(emptyList()) },
            { viewModel.toggleCyvoNor() }
        )
        // Discarding the source photo returns the home to plain text to image.
        UnClipImageDiscardBottomSheet(
            show = state.showDiscardUnclipImageBottomSheet,
            onAction = {
                viewModel.setInputImage(null)
                onEvent(ClearEvent)
                viewModel.toggleDiscardUnclipImageBottomSheet()
            },
            onDismiss = { viewModel.toggleDiscardUnclipImageBottomSheet() }
        )
    }
}
