@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.logging.AdDebug
import app.logging.AppLogger
import app.editor.state.EditBottomSheetState
import app.home.components.ChooseSettingsElement
import app.home.components.NsfwErrorHome
import app.home.components.PickModeDrasaRia
import app.home.components.PickStyleAndModelComp
import app.home.components.UploadImageHomeCard
import app.home.prompt.PromptTextField
import app.result.screen.TextGenerationSpecification
import app.model.Mode
import app.model.Model
import app.model.Style
import app.prompteditor.PromptEditorDialog
import app.cyvonor.CyvoNor
import app.pribevex.CyvoNorState
import v3.ResultSpecification
import app.editor.state.copy
import sheet.DownloadOption
import sheet.EditOption
import sheet.RemoveBackgroundOption
import sheet.ShareOption
import sheet.SheetItem
import sheet.UpscaleOption
import sheet.VariationsOption
import app.text.SemiBoldText
import app.theme.AppColors
import app.theme.themeColors
import app.ui.buttons.RemoveAdsButtonVariate
import app.ui.buttons.SimpleContinueButton

/**
 * This composable never changes bottomSheetState itself. Every edit is reported as a copy of the
 * current state through onContentUpdate, and the caller must pass the result back in. Only the
 * sheet and dialog visibility flags are held locally.
 */
@Composable
fun BottomSheetEditContent(
    isWide: Boolean = false,
    styleList: List<Style>,
    modelsList: List<Model>,
    modesList: List<Mode>,
    onGenerateClick: () -> Unit,
    onRemoveAdsClick: () -> Unit,
    onCustomAction: () -> Unit = {},
    onToggleTags: (Boolean) -> Unit = {},
    onClickClose: () -> Unit,
    onSelectRemixMode: () -> Unit,
    onContentUpdate: (EditBottomSheetState) -> Unit,
    onImageAction: (Int) -> Any? = {},
    isBusy: Boolean,
    bannedWords: List<String>,
    clearPromptError: () -> Unit,
    layoutPattern: List<SheetItem>,
    bottomSheetState: EditBottomSheetState,
    values: PaddingValues = WindowInsets.statusBars.asPaddingValues(),
    cyvoNorState: CyvoNorState,
    onTagsAction: (Boolean) -> Unit = {},
    onDiscard: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onStyleSelect: (Style) -> Unit = {},
    onStyleClick: () -> Unit = {},
    onModelClick: () -> Unit = {},
    onExtra: () -> Unit = {},
    specification: ResultSpecification = TextGenerationSpecification.INSTANCE,
    showModelDialog: Boolean,
) {

    // These flags control the style sheet, the model sheet and the model confirmation dialog, in
    // that order.
    var showTagsPopup by remember { mutableStateOf(false) }
    var showVoiceBs by remember { mutableStateOf(false) }
    var showError by remember { mutableStateOf(false) }

    // Both the prompt field and the expanded editor use this limit, so their text caps always
    // match.
    val maxCharacterLimit = if (isWide) 700 else 500
    // The narrow Generate button uses this. The prompt must be 3 to maxCharacterLimit characters
    // and the negative prompt at most the limit. With a limit of 500, a 2-character prompt fails
    // and so does a 501-character one.
    val promptHasValidSize =
        bottomSheetState.bsPrompt.length in 3..maxCharacterLimit &&
                bottomSheetState.bsNegPrompt.length <= maxCharacterLimit &&
                !isBusy

    // The wide button uses this looser check instead. Any non-empty prompt passes, so a
    // 1-character or 600-character prompt enables the wide button but not the narrow one.
    val canExecute = bottomSheetState.bsPrompt.isNotEmpty() && !isBusy

    // Always enabled, so while this content is composed, back always goes to onClickClose and
    // never reaches an outer handler.
    BackHandler(enabled = true, onClickClose)

    AppLogger.tag("BottomSheetContentUpdate")
    bottomSheetState.toString()

    AdDebug.log()

    // Confirming opens the model sheet
    SelectModelDialog(
        showError,
        {
            showError = false
            showVoiceBs = true
        },
        { showError = false }
    )

    BottomSheetStyles(
        showTagsPopup,
        { showTagsPopup = false },
        { style: Style -> onContentUpdate(bottomSheetState.copy(selectedStyle = style.incrementalId)) },
        { onStyleSelect(it) },
        bottomSheetState.selectedStyle,
        styleList,
        isWide,
        { onCustomAction() },
        innerPadding = values
    )

    BottomSheetModels(
        showVoiceBs,
        { showVoiceBs = false },
        { model: Model -> onContentUpdate(bottomSheetState.copy(selectedModel = model)) },
        bottomSheetState.selectedModel?.id,
        modelsList,
        isWide,
        { onCustomAction() },
        values
    )

    CyvoNor(
        cyvoNorState,
        (bottomSheetState.tagsList as List<String>).toMutableList(),
        { tags: List<String> -> onContentUpdate(bottomSheetState.copy(tagsList = tags)) },
        { onContentUpdate(bottomSheetState.copy(tagsList = emptyList<String>())) },
        { onToggleTags(false) }
    )

    var showPromptEditor by remember { mutableStateOf(false) }

    Box {
        // The padding sits outside the scroll, so the margins stay fixed while the sections
        // scroll.
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 28.dp,
                )
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sections are rendered in the order given by layoutPattern
            layoutPattern.forEach { element ->
                when (element) {
                    is EditOption -> {
                        Spacer(modifier = Modifier.height(15.dp))
                        // The two-image card is shown only when a second image exists. Otherwise a
                        // single, disabled card shows the first image.
                        bottomSheetState.unclipImage?.let { secondImage ->
                            UploadImageHomeCard(
                                bitmap = bottomSheetState.remixImage,
                                bitmap2 = secondImage,
                                color = MaterialTheme.themeColors.accent,
                                onReplace = {},
                                onAction = { onImageAction(0) },
                                onCancel = { onImageAction(1) },
                                onDelete = {}
                            )
                        } ?: UploadImageHomeCard(
                            bitmap = bottomSheetState.remixImage,
                            onAction = { onImageAction(0) },
                            onCancel = { onImageAction(1) },
                            onDelete = {},
                            isEnabled = false,
                            color = MaterialTheme.themeColors.accent
                        )
                    }

                    is DownloadOption -> {
                        PromptTextField(
                            modifier = Modifier.padding(top = 24.dp),
                            title = stringResource(2132018326),
                            text = bottomSheetState.bsPrompt,
                            bannedWords = bannedWords,
                            height = 70.dp,
                            maxLength = maxCharacterLimit,
                            tags = bottomSheetState.tagsList as List<String>,
                            isMainScreen = specification == TextGenerationSpecification.INSTANCE,
                            onTextChange = { text: String ->
                                onContentUpdate(bottomSheetState.copy(bsPrompt = text))
                            },
                            onExtra = { onExtra() },
                            onTagsClick = { onToggleTags(true) },
                            showCounter = false,
                            onTagRemove = { tag: String ->
                                onContentUpdate(bottomSheetState.copy(tagsList = bottomSheetState.tagsList - tag))
                            },
                            onExpand = { showPromptEditor = true },
                            isWide = isWide,
                            isBusy = isBusy,
                            showTags = true,
                            showVoiceInput = true
                        )
                        // The error block appears whenever isBusy is true. The same flag also
                        // disables both Generate checks.
                        if (isBusy) {
                            Spacer(modifier = Modifier.height(8.dp))
                            NsfwErrorHome(Modifier.fillMaxWidth(), true)
                        }
                        // The editor is composed only when layoutPattern contains
                        // DownloadOption. Saving writes the text and then closes the editor.
                        PromptEditorDialog(
                            visible = showPromptEditor,
                            text = bottomSheetState.bsPrompt,
                            maxLength = maxCharacterLimit,
                            onSave = { text: String ->
                                onContentUpdate(bottomSheetState.copy(bsPrompt = text))
                                showPromptEditor = false
                            },
                            onDismiss = { showPromptEditor = false }
                        )
                    }

                    is VariationsOption -> {
                        Spacer(modifier = Modifier.height(15.dp))
                        // This is null when no style in styleList has the stored styleId.
                        val selectedStyle = styleList.firstOrNull { bottomSheetState.selectedStyle == it.incrementalId }
                        PickStyleAndModelComp(
                            selectedStyle,
                            bottomSheetState.selectedModel,
                            {
                                showTagsPopup = true
                                onStyleClick()
                            },
                            {
                                // With showModelDialog set, the model sheet opens only after the
                                // user confirms in SelectModelDialog.
                                if (showModelDialog) showError = true else showVoiceBs = true
                                onModelClick()
                            }
                        )
                    }

                    is RemoveBackgroundOption -> {
                        Spacer(modifier = Modifier.height(12.dp))
                        // getOrNull gives a null mode for an out-of-range modeIndex instead of
                        // throwing.
                        PickModeDrasaRia(
                            mode = modesList.getOrNull(bottomSheetState.selectedModeIndex),
                            onClick = { onSelectRemixMode() }
                        )
                    }

                    is ShareOption -> {
                        Spacer(modifier = Modifier.height(18.dp))
                        // The seed is force-unwrapped inside this row, so any layout that contains
                        // ShareOption needs a non-null seed, or composition throws here.
                        // The dot shows for a non-empty negative prompt or a seed above zero.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            SemiBoldText(
                                modifier = Modifier.padding(start = 8.dp),
                                text = stringResource(2132017187),
                                fontSize = 16.sp
                            )
                            // Dot marking that the advanced settings hold values
                            if (bottomSheetState.bsNegPrompt.isNotEmpty() || bottomSheetState.seed!! > 0) {
                                Box(
                                    modifier = Modifier
                                        .padding(start = 8.dp)
                                        .size(8.dp)
                                        .clip(CircleShape)
                                        .background(AppColors.Indicator)
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        // The sheet is closed before onSettingsClick runs, so settings open with
                        // this sheet already dismissed.
                        ChooseSettingsElement {
                            onClickClose()
                            onSettingsClick()
                        }
                    }

                    is UpscaleOption -> {
                        // Each button's onClick re-checks the same flag that sets its enabled
                        // state. A click delivered while the flag is false therefore never reaches
                        // onGenerateClick.
                        if (isWide) {
                            SimpleContinueButton(
                                modifier = Modifier
                                    .padding(top = 18.dp)
                                    .fillMaxWidth()
                                    .height(60.dp),
                                enabled = canExecute,
                                text = stringResource(2132017555),
                                onClick = { if (canExecute) onGenerateClick() }
                            )
                        } else {
                            SimpleContinueButton(
                                Modifier
                                    .padding(top = 18.dp)
                                    .fillMaxWidth()
                                    .height(60.dp),
                                enabled = promptHasValidSize,
                                text = stringResource(2132017555),
                                onClick = { if (promptHasValidSize) onGenerateClick() }
                            )
                        }
                        // The remove-ads button never appears in the wide layout, even when the
                        // element asks for it.
                        if (!isWide && element.showRemoveAds) {
                            RemoveAdsButtonVariate(
                                onClick = { onRemoveAdsClick() },
                                modifier = Modifier
                                    .padding(top = 12.dp)
                                    .fillMaxWidth()
                                    .height(60.dp)
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
