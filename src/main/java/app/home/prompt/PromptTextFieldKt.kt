/*
 * Draws two variants of a rounded prompt input with a bottom bar of tag, counter, clear and action
 * controls, plus small helpers that read, write and copy Compose state. PromptTextFieldV3 keeps
 * its own TextFieldValue, which is seeded from and re-synced to the caller's text, and reports
 * each accepted edit through onTextChange. Its flags for focus, press and activity decide which
 * bar it shows, and a long press opens a copy/cut/paste menu above the field. PromptTextFieldV4
 * holds no text of its own: it shows the text it is given and forwards each change. Both variants
 * clear focus when the soft keyboard hides and scroll themselves into view on focus.
 */
@file:JvmName("PromptTextFieldKt")
@file:JvmMultifileClass

package app.home.prompt

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewConfiguration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.mirator.aiart.R
import app.text.RegularText as AppText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import modifier.MultipleEventsCutter
import app.image.util.noRippleClickable
import theme.appColors
import transformation.TagsVisualTransformation

/**
 * Text arrives through text and leaves through onTextChange, while focus, press timing and the
 * clipboard menu stay in local state. Those local values survive recompositions even when the
 * caller's parameters change. Which bottom controls appear depends on focus, the current text,
 * selectedTags and the show* flags, all read again on each recomposition.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun PromptTextFieldV3(
    modifier: Modifier = Modifier,
    placeHolder: String = "Placeholder",
    text: String = "",
    tags: List<String> = emptyList(),
    bottomPadding: Dp = 20.dp,
    onTextChange: (String) -> Unit = {},
    onClick: () -> Unit = {},
    onTagsClick: () -> Unit = {},
    maxLength: Int = 700,
    maxHeight: Int = 300,
    enabled: Boolean = true,
    selectedTags: List<String> = emptyList(),
    showOptions: Boolean = false,
    showHint: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    onExtraActionClick: () -> Unit = {},
    onClearTags: () -> Unit = {},
    onMenuActionClick: () -> Unit = {},
    onOptionsClick: () -> Unit = {},
    onLeadingActionClick: () -> Unit = {},
    hideCharCount: Boolean,
    highlightTags: Boolean = false,
    showTagButton: Boolean = false,
    showOptionsButton: Boolean = true,
    showLeadingAction: Boolean = false,
    showExtraActions: Boolean = false,
    enableClipboardMenu: Boolean = false,
    replaceOnPaste: Boolean = false,
    showClearButton: Boolean = true,
    limitInput: Boolean = false,
    showSaveButton: Boolean = false,
    savedPrompts: List<String> = emptyList(),
    onSaveClick: () -> Unit = {},
    onMyListClick: () -> Unit = {},
) {
    // The transformation is rebuilt on every recomposition from tags and is applied only when
    // highlightTags is true.
    val tagsTransformation = TagsVisualTransformation(tags)
    // This scope runs the long-press timer; focusScope below runs the bring-into-view request, so
    // each job is launched from its own scope.
    val coroutineScope = rememberCoroutineScope()
    var isFocused by remember { mutableStateOf(false) }
    // remember has no key, so only the first enabled value seeds this flag; later changes to
    // enabled are not read, and a click on the column sets it back to true.
    var isEnabled by remember { mutableStateOf(enabled) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val focusScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Reading the IME inset visibility here makes the function recompose whenever the soft
    // keyboard shows or hides.
    val isImeVisible = WindowInsets.isImeVisible
    // Each press routes onClick through eventsCutter.processEvent; clicks on the column call
    // onClick directly.
    val eventsCutter = remember { MultipleEventsCutter() }
    // Holds the selection as well as the text, so it is the value the BasicTextField edits; it is
    // seeded from text once and then updated by the effect below, by edits and by the menu
    // actions.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(text)) }
    // Drives the filled or outlined heart on the save button; it is set by the effect below and
    // flipped by each save click.
    var isSaved by remember { mutableStateOf(false) }

    // The effect exists only while savedPrompts is non-empty and showSaveButton is true, and it
    // reruns when text or selectedTags change. For example, with savedPrompts ["cat"] and text
    // "cat", isSaved becomes true; with text "cats" it becomes false.
    if (savedPrompts.isNotEmpty() && showSaveButton) {
        LaunchedEffect(text, selectedTags) {
            isSaved = savedPrompts.contains(text)
        }
    }
    // Pulls a new caller text into the local value while keeping the current selection. The check
    // skips the write when the caller only echoed back what the user typed.
    LaunchedEffect(text) {
        if (textFieldValue.text != text) {
            textFieldValue = textFieldValue.copy(text = text)
        }
    }
    // When the keyboard is dismissed by any means, focus is dropped so isFocused turns false and
    // the placeholder and idle layout can return. This also runs once on first composition if the
    // keyboard is hidden then.
    LaunchedEffect(isImeVisible) {
        if (!isImeVisible) {
            focusManager.clearFocus()
        }
    }

    // Opened only by the long-press path below, and closed by the menu actions or when the
    // selection collapses.
    var showClipboardMenu by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    var isActive by remember { mutableStateOf(false) }
    // Reflects press and release events that BasicTextField emits into interactionSource.
    val isPressedState = interactionSource.collectIsPressedAsState()
    var isLongPressed by remember { mutableStateOf(false) }

    // Each press-down marks the field active, which shows the bottom bar. A release changes the
    // key too, but the check above makes the effect do nothing in that case.
    LaunchedEffect(isPressedState.value) {
        if (isPressedState.value) {
            isActive = true
            eventsCutter.processEvent { onClick() }
            // After the long-press timeout the launched coroutine rereads the pressed state; if the
            // press is still down, isLongPressed turns true and the effect below opens the
            // clipboard menu.
            coroutineScope.launch {
                // getLongPressTimeout gives milliseconds as an Int, and delay takes a Long; the
                // launched job is not tied to this effect, so a release does not cancel it and
                // only the reread pressed state decides the result.
                delay(ViewConfiguration.getLongPressTimeout().toLong())
                isLongPressed = isPressedState.value
            }
        }
    }
    // Setting the flag back to false right after opening the menu lets the next long press change
    // the key again and run this effect once more.
    LaunchedEffect(isLongPressed) {
        if (isLongPressed) {
            showClipboardMenu = true
            isLongPressed = false
        }
    }
    // textFieldValue is read but is not a key, so typing alone does not rerun this. For example,
    // losing focus with text "a" keeps the field active, while losing focus with empty text and no
    // tags makes it inactive.
    LaunchedEffect(isFocused, selectedTags) {
        isActive = isFocused || textFieldValue.text.isNotEmpty() || selectedTags.isNotEmpty()
    }
    // Any change that leaves the cursor as a single point, such as typing or tapping to move it,
    // closes the clipboard menu. The menu only stays open while a range is selected.
    LaunchedEffect(textFieldValue) {
        if (textFieldValue.selection.collapsed) {
            showClipboardMenu = false
        }
    }

    // The clipboard service is looked up again on every recomposition from the current context.
    val clipboardManager =
        LocalContext.current.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    // Stacks the menu and the field column in one box; the menu is aligned to the top and given
    // zIndex 1 so it is drawn over the column.
    Box(modifier = Modifier.fillMaxWidth()) {
        // The menu needs both the long-press flag and the caller's enableClipboardMenu; with the
        // latter false, long presses still set showClipboardMenu but nothing is drawn.
        if (showClipboardMenu && enableClipboardMenu) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .clip(RoundedCornerShape(20.dp))
                    .height(40.dp)
                    .background(Color.Transparent)
                    .border(1.dp, MaterialTheme.appColors.primary, RoundedCornerShape(20.dp))
                    .zIndex(1f)
                    .padding(horizontal = 15.dp, vertical = 4.dp)
            ) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppText(
                        modifier = Modifier.noRippleClickable {
                            // Copies the whole current text as a plain-text clip, whatever range
                            // is selected.
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("", textFieldValue.text))
                            showClipboardMenu = false
                        },
                        text = "Copy",
                        color = MaterialTheme.appColors.primary,
                        fontSize = 12.sp
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                    AppText(
                        modifier = Modifier.noRippleClickable {
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("", textFieldValue.text))
                            // Cut also works on the whole text: it copies it, empties the local
                            // value, reports the empty string, and recomputes isActive without the
                            // text term.
                            textFieldValue = TextFieldValue("")
                            onTextChange("")
                            isActive = isFocused || selectedTags.isNotEmpty()
                            showClipboardMenu = false
                        },
                        text = "Cut",
                        color = MaterialTheme.appColors.primary,
                        fontSize = 12.sp
                    )
                    // Whether a clip exists is checked while composing, so Paste appears or hides
                    // only when the menu recomposes.
                    if (clipboardManager.hasPrimaryClip()) {
                        Spacer(modifier = Modifier.width(20.dp))
                        AppText(
                            modifier = Modifier.noRippleClickable {
                                // Takes the text of the first clip item. A missing clip, a clip
                                // with no items or an item without text all yield an empty string.
                                val pasted = clipboardManager.primaryClip
                                    ?.takeIf { it.itemCount > 0 }
                                    ?.getItemAt(0)?.text?.toString().orEmpty()
                                // For example, with text "a cat" and pasted " on a mat", appending
                                // gives "a cat on a mat" and puts the cursor at 14. Paste writes
                                // textFieldValue directly, so the digit filter and the limitInput
                                // check in onValueChange are not applied to it.
                                val newText = if (replaceOnPaste) pasted else textFieldValue.text + pasted
                                textFieldValue = TextFieldValue(newText, TextRange(newText.length))
                                onTextChange(newText)
                                showClipboardMenu = false
                            },
                            text = "Paste",
                            color = MaterialTheme.appColors.primary,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }

        // The caller's modifier styles this column, and the border colour follows focus. A tap
        // anywhere on it calls onClick and re-enables the text field.
        Column(
            modifier = modifier
                .align(Alignment.BottomCenter)
                .border(
                    BorderStroke(
                        1.6.dp,
                        if (isFocused) MaterialTheme.appColors.focusedBorder
                        else MaterialTheme.appColors.unfocusedBorder
                    ),
                    RoundedCornerShape(20.dp)
                )
                .background(Color.Transparent, RoundedCornerShape(20.dp))
                .noRippleClickable {
                    onClick()
                    isEnabled = true
                }
        ) {
            // The bring-into-view request made on focus targets this box, so the whole field and
            // its bar are scrolled into view, not only the caret.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .bringIntoViewRequester(bringIntoViewRequester)
            ) {
                // The bottom bar only takes room while the field is in use
                val isIdle = !isFocused && textFieldValue.text.isEmpty() && selectedTags.isEmpty() || !isActive
                // Because && binds tighter than ||, the field counts as idle either when it is
                // unfocused, empty and has no tags, or whenever isActive is false. For example, a
                // focused field with text is still idle if isActive is false. Idle uses a fixed
                // 20.dp bottom padding; otherwise bottomPadding leaves room for the bar that is
                // drawn over the bottom of this box.
                val textBottomPadding = if (isIdle) 20.dp else bottomPadding
                BasicTextField(
                    value = textFieldValue,
                    onValueChange = { newValue ->
                        val filtered = if (keyboardType == KeyboardType.Number) {
                            // In number mode every non-digit is dropped, so typing "12a3" becomes
                            // "123".
                            newValue.copy(text = newValue.text.filter { it.isDigit() })
                        } else {
                            newValue
                        }
                        if (!limitInput || filtered.text.length <= maxLength) {
                            // With limitInput, an edit that would exceed maxLength is rejected as
                            // a whole rather than cut short, and the field keeps its previous
                            // value. Without limitInput, longer text is accepted and only the
                            // counter and error message react.
                            textFieldValue = filtered
                            onTextChange(filtered.text)
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .heightIn(max = maxHeight.dp)
                        .padding(start = 16.dp, top = 16.dp, end = 50.dp, bottom = textBottomPadding)
                        .onFocusEvent {
                            // Every focus event that reports focus launches a scroll so the box
                            // becomes visible above the keyboard.
                            if (it.isFocused) {
                                focusScope.launch { bringIntoViewRequester.bringIntoView() }
                            }
                        }
                        .focusRequester(focusRequester)
                        .onFocusChanged { isFocused = it.isFocused },
                    enabled = isEnabled,
                    textStyle = TextStyle(
                        color = MaterialTheme.appColors.onBackground,
                        fontSize = 15.sp,
                        lineHeight = 17.5.sp
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = keyboardType,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                            if (textFieldValue.text.isEmpty()) {
                                // Done hides the keyboard and clears focus; the field becomes
                                // inactive only when it is empty, so a typed prompt keeps its
                                // bottom bar.
                                isActive = false
                            }
                        }),
                    visualTransformation = if (highlightTags) tagsTransformation else VisualTransformation.None,
                    interactionSource = interactionSource,
                    cursorBrush = Brush.verticalGradient(
                        0.35f to MaterialTheme.appColors.primary,
                        0.9f to MaterialTheme.appColors.primary
                    ),
                    decorationBox = { innerTextField ->
                        Box {
                            // The placeholder shows only while the field is unfocused and empty,
                            // and the inner field is drawn after it so the caret sits above it.
                            if (!isFocused && textFieldValue.text.isEmpty()) {
                                AppText(
                                    text = placeHolder,
                                    color = MaterialTheme.appColors.secondaryText,
                                    fontSize = 15.sp
                                )
                            }
                            innerTextField()
                        }
                    }
                )

                if (isIdle) {
                    // The "My List" entry needs every one of these flags at once, including
                    // hideCharCount and showSaveButton; in any other idle state nothing is drawn
                    // beside the text.
                    if (textFieldValue.text.isEmpty() && showTagButton && selectedTags.isEmpty() && hideCharCount && showSaveButton) {
                        Row(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .align(Alignment.CenterEnd),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AppText(
                                modifier = Modifier
                                    .padding(end = 16.dp)
                                    .clickable { onMyListClick() },
                                text = "My List",
                                color = MaterialTheme.appColors.secondaryText,
                                fontSize = 14.sp
                            )
                        }
                    }
                } else {
                    // The active bar has a left group with the leading action, tag button and
                    // length error, and a right group with the counter, save and clear or "Clear
                    // Tags".
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            modifier = Modifier.padding(start = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Adds a plus button on the left that calls onLeadingActionClick.
                            if (showLeadingAction) {
                                IconButton(onClick = { onLeadingActionClick() }) {
                                    Icon(imageVector = Icons.Default.Add, contentDescription = null)
                                }
                            }
                            // When the tag button is hidden, a 48.dp spacer takes its place so the
                            // bar height does not change.
                            if (showTagButton && (textFieldValue.text.isNotEmpty() || selectedTags.isNotEmpty() || isFocused)) {
                                Row(
                                    modifier = Modifier
                                        .height(48.dp)
                                        .clickable {
                                            // Focus is cleared before onTagsClick, so the keyboard
                                            // goes down before the caller reacts.
                                            focusManager.clearFocus()
                                            onTagsClick()
                                        }
                                        .padding(horizontal = 14.dp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The tag icon uses the accent colour only while tags are
                                    // selected and the field has focus; otherwise it uses the
                                    // primary colour.
                                    Icon(
                                        painter = painterResource(R.drawable.ic_tag),
                                        contentDescription = "Tag",
                                        modifier = Modifier.size(24.dp),
                                        tint = if (selectedTags.isNotEmpty() && isFocused) MaterialTheme.appColors.accent
                                        else MaterialTheme.appColors.primary
                                    )
                                    // Shows how many tags are selected, for example "3" for three
                                    // tags.
                                    if (selectedTags.isNotEmpty()) {
                                        Spacer(modifier = Modifier.width(6.dp))
                                        AppText(
                                            text = selectedTags.size.toString(),
                                            color = if (isFocused) MaterialTheme.appColors.accent
                                            else MaterialTheme.appColors.primary,
                                            fontSize = 16.sp
                                        )
                                    }
                                }
                            } else {
                                Spacer(modifier = Modifier.height(48.dp))
                            }
                            // Show error if exceeding max length
                            if (isFocused && textFieldValue.text.length > maxLength && !hideCharCount) {
                                // The error shows only while focused, over maxLength and with the
                                // counter enabled. With limitInput on, typed text cannot exceed
                                // the limit, but caller text or pasted text still can.
                                Icon(
                                    painter = painterResource(R.drawable.error_icon),
                                    contentDescription = "Error Prompt",
                                    modifier = Modifier
                                        .padding(horizontal = 8.dp)
                                        .size(15.dp),
                                    tint = MaterialTheme.appColors.error
                                )
                                AppText(
                                    text = stringResource(id = R.string.error_prompt),
                                    color = MaterialTheme.appColors.error,
                                    fontSize = 12.sp
                                )
                            }
                        }

                        // Counter, save and clear appear only when there is text; "Clear Tags" is
                        // offered only in the empty case below.
                        if (textFieldValue.text.isNotEmpty()) {
                            Row(
                                modifier = Modifier.padding(end = 20.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Show character counter
                                if (!hideCharCount) {
                                    // For example, 701 characters with maxLength 700 shows
                                    // "701/700" in the error colour, and 700 or fewer shows it in
                                    // the counter colour.
                                    AppText(
                                        text = "${textFieldValue.text.length}/$maxLength",
                                        color = if (textFieldValue.text.length <= maxLength) MaterialTheme.appColors.counter
                                        else MaterialTheme.appColors.error,
                                        fontSize = 12.sp
                                    )
                                    Spacer(modifier = Modifier.width(12.dp))
                                }
                                if (showSaveButton) {
                                    // The heart flips at once on each click. When text or tags
                                    // next change, the effect near the top recomputes isSaved from
                                    // savedPrompts, which can undo the local flip.
                                    IconButton(onClick = {
                                        onSaveClick()
                                        isSaved = !isSaved
                                    }) {
                                        Icon(
                                            imageVector = if (isSaved) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                                            contentDescription = null
                                        )
                                    }
                                }
                                if (showClearButton) {
                                    Image(
                                        painter = painterResource(R.drawable.ic_cross),
                                        contentDescription = "Clear Prompt",
                                        modifier = Modifier
                                            .size(24.dp)
                                            .background(MaterialTheme.appColors.closeButtonBackground, CircleShape)
                                            .padding(6.dp)
                                            .clickable {
                                                // Clear only reports an empty string. The local
                                                // value empties when the caller passes text "" back
                                                // and the sync effect copies it in.
                                                onTextChange("")
                                                isActive = isFocused || selectedTags.isNotEmpty()
                                            },
                                        colorFilter = ColorFilter.tint(MaterialTheme.appColors.onBackground)
                                    )
                                }
                            }
                        } else if (textFieldValue.text.isEmpty() && showTagButton && selectedTags.isNotEmpty()) {
                            // Shown only when there is no text, the tag button is enabled and tags
                            // are selected.
                            AppText(
                                modifier = Modifier
                                    .padding(end = 16.dp)
                                    .clickable {
                                        onClearTags()
                                        // Text is empty in this branch, so this sets isActive to
                                        // false and the next composition switches to the idle
                                        // layout.
                                        isActive = textFieldValue.text.isNotEmpty()
                                    },
                                text = "Clear Tags",
                                color = MaterialTheme.appColors.secondaryText,
                                fontSize = 14.sp
                            )
                        }
                    }
                }
            }

            // The options area shows only while the field is unfocused, inactive and has no tags,
            // which is the same state in which the bottom bar is hidden.
            if (showOptions && !isFocused && !isActive && selectedTags.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp))
                        .padding(start = 8.dp, end = 23.dp, bottom = 8.dp)
                ) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // Adds a three-dot button that calls onOptionsClick.
                        if (showOptionsButton) {
                            IconButton(onClick = { onOptionsClick() }) {
                                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows exactly the text it is given and forwards each edit unchanged to onTextChange, so the
 * caller owns the text, any digit filtering and any length limit; maxLength only drives the
 * counter. Focus and selectedTags choose between two bottom rows: a row with actions and settings
 * while unfocused with no tags, or a row with tags, counter and clear otherwise.
 */
@OptIn(
    ExperimentalComposeUiApi::class,
    ExperimentalFoundationApi::class,
    ExperimentalLayoutApi::class,
    ExperimentalMaterial3Api::class
)
@Composable
fun PromptTextFieldV4(
    text: String,
    onTextChange: (String) -> Unit,
    placeHolder: String,
    maxHeight: Dp = 300.dp,
    highlightTags: Boolean = false,
    showTagButton: Boolean = false,
    showLeadingAction: Boolean = false,
    showSecondaryAction: Boolean = false,
    hideCharCount: Boolean,
    maxLength: Int = 700,
    selectedTags: List<String> = emptyList(),
    keyboardType: KeyboardType = KeyboardType.Text,
    tags: List<String> = emptyList(),
    onLeadingActionClick: () -> Unit = {},
    onSecondaryActionClick: () -> Unit = {},
    onTagsClick: () -> Unit = {},
    onClearTags: () -> Unit = {},
    onTrailingActionClick: () -> Unit = {},
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val isImeVisible = WindowInsets.isImeVisible
    // Clears focus whenever the soft keyboard hides, including once on first composition if it is
    // hidden then, so the bottom row goes back to the actions layout.
    LaunchedEffect(isImeVisible) {
        if (!isImeVisible) {
            focusManager.clearFocus()
        }
    }
    // The transformation is built again on every recomposition and is used only with
    // highlightTags.
    val tagsTransformation = TagsVisualTransformation(tags)
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    var isFocused by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    val isPressedState = interactionSource.collectIsPressedAsState()
    var isTouched by remember { mutableStateOf(false) }
    var isHeld by remember { mutableStateOf(false) }

    LaunchedEffect(isPressedState.value) {
        isTouched = isPressedState.value
    }
    LaunchedEffect(isTouched) {
        isHeld = isTouched
    }
    // The scroll runs in the effect's own coroutine and is cancelled if focus changes again before
    // it finishes.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            bringIntoViewRequester.bringIntoView()
        }
    }

    val borderColor = if (isFocused) MaterialTheme.appColors.focusedBorder else MaterialTheme.appColors.unfocusedBorder
    // The border follows focus, and clip comes before background so the fill stays inside the
    // rounded 20.dp corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .bringIntoViewRequester(bringIntoViewRequester)
            .clip(RoundedCornerShape(20.dp))
            .border(BorderStroke(1.5.dp, borderColor), RoundedCornerShape(20.dp))
            .background(MaterialTheme.appColors.fieldBackground)
    ) {
        // keyboardType only chooses the keyboard; nothing here filters what is typed, and the
        // field shows whatever text the caller passes back.
        TextField(
            value = text,
            onValueChange = { onTextChange(it) },
            modifier = Modifier
                .heightIn(max = maxHeight)
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused },
            textStyle = TextStyle(
                color = if (isFocused) MaterialTheme.appColors.primary else MaterialTheme.appColors.onBackground,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.gilroy_semibold)),
                lineHeight = 22.sp
            ),
            placeholder = {
                AppText(
                    text = placeHolder,
                    color = MaterialTheme.appColors.secondaryText,
                    fontSize = 16.sp
                )
            },
            visualTransformation = if (highlightTags) tagsTransformation else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }),
            interactionSource = interactionSource,
            colors = TextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.appColors.onBackground,
                unfocusedTextColor = MaterialTheme.appColors.onBackground,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            )
        )

        // The two conditions below are exact opposites, so exactly one group is drawn: the actions
        // when there are no tags and no focus, and the tag and counter controls otherwise.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 6.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (selectedTags.isEmpty() && !isFocused) {
                Row {
                    if (showLeadingAction) {
                        IconButton(onClick = { onLeadingActionClick() }) {
                            Icon(imageVector = Icons.Default.Add, contentDescription = null)
                        }
                    } else {
                        // Without a leading action, a 24.dp box keeps the left group from
                        // collapsing.
                        Box(modifier = Modifier.size(24.dp))
                    }
                    if (showSecondaryAction) {
                        Spacer(modifier = Modifier.width(1.dp))
                        IconButton(onClick = { onSecondaryActionClick() }) {
                            Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                        }
                    }
                }
                // Settings is the trailing button only in the unfocused, no-tags layout.
                IconButton(onClick = { onTrailingActionClick() }) {
                    Icon(imageVector = Icons.Default.Settings, contentDescription = null)
                }
            }

            if (isFocused || selectedTags.isNotEmpty()) {
                // The accent colour appears only while tags are selected and the field is focused;
                // it colours both the tag icon and the count.
                val tagColor = if (selectedTags.isNotEmpty() && isFocused) MaterialTheme.appColors.accent
                else MaterialTheme.appColors.primary
                Row {
                    if (showTagButton) {
                        Row(
                            modifier = Modifier
                                .height(48.dp)
                                .noRippleClickable {
                                    // Focus is cleared first, so the keyboard hides and the row
                                    // re-evaluates before onTagsClick runs.
                                    focusManager.clearFocus()
                                    onTagsClick()
                                }
                                .padding(horizontal = 14.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_tag),
                                contentDescription = "Tag",
                                modifier = Modifier.size(22.dp),
                                tint = tagColor
                            )
                            if (selectedTags.isNotEmpty()) {
                                Spacer(modifier = Modifier.width(6.dp))
                                AppText(
                                    text = selectedTags.size.toString(),
                                    color = tagColor,
                                    fontSize = 16.sp
                                )
                            }
                        }
                    } else {
                        // Without a tag button, a 48.dp box keeps the same width so the secondary
                        // action stays in place.
                        Box(modifier = Modifier.size(48.dp))
                    }
                    if (showSecondaryAction) {
                        Spacer(modifier = Modifier.width(1.dp))
                        IconButton(onClick = { onSecondaryActionClick() }) {
                            Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                        }
                    }
                }

                // With text, the right side shows the counter, for example "12/700", unless
                // hidden, plus a clear button that reports an empty string to the caller.
                if (text.isNotEmpty()) {
                    Row(
                        modifier = Modifier.padding(end = 20.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (!hideCharCount) {
                            AppText(
                                text = "${text.length}/$maxLength",
                                color = if (text.length <= maxLength) MaterialTheme.appColors.counter
                                else MaterialTheme.appColors.error,
                                fontSize = 12.sp
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                        }
                        Image(
                            painter = painterResource(R.drawable.ic_cross),
                            contentDescription = "Clear Prompt",
                            modifier = Modifier
                                .size(24.dp)
                                .background(MaterialTheme.appColors.closeButtonBackground, CircleShape)
                                .padding(6.dp)
                                .clickable { onTextChange("") },
                            colorFilter = ColorFilter.tint(MaterialTheme.appColors.onBackground)
                        )
                    }
                } else if (text.isEmpty() && selectedTags.isNotEmpty()) {
                    // Reached only when there is no text and tags are selected; it calls
                    // onClearTags and leaves the text and focus unchanged.
                    AppText(
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .clickable { onClearTags() },
                        text = "Clear Tags",
                        color = MaterialTheme.appColors.secondaryText,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}

// The state readers and writer of the prompt field's delegated states, as its lambdas
// (SelectionChecker, EmptyStateUpdater, LaunchOnToggle, ...) call them.
fun getTextFieldValueOf(state: androidx.compose.runtime.MutableState<TextFieldValue>): TextFieldValue = state.value

/**
 * Returns the current Boolean in the state; a read during composition subscribes that scope to
 * later writes.
 */
fun getFlagValue(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value

/**
 * Writes the new Boolean into the state, which schedules recomposition of every scope that read
 * it.
 */
fun setFlagValue(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// TextFieldValue.copy(text = ...) for the Java lambdas (TextValueUpdater), which cannot name its mangled form.
fun withText(value: TextFieldValue, text: String): TextFieldValue = value.copy(text = text)
