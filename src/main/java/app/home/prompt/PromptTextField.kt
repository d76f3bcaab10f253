@file:JvmName("PromptTextFieldKt")
@file:JvmMultifileClass

package app.home.prompt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.SemiBoldText

/**
 * The edit sheet's prompt field: title above PromptTextFieldV3 (height as its maximum height, the
 * count shown when showCounter, the tag button when showTags, the leading action opening the
 * expanded editor). The field is disabled while isBusy.
 */
@Composable
fun PromptTextField(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    bannedWords: List<String>,
    height: Dp,
    maxLength: Int,
    tags: List<String>,
    isMainScreen: Boolean,
    onTextChange: (String) -> Unit,
    onExtra: () -> Unit,
    onTagsClick: () -> Unit,
    showCounter: Boolean,
    onTagRemove: (String) -> Unit,
    onExpand: () -> Unit,
    isWide: Boolean,
    isBusy: Boolean,
    showTags: Boolean,
    showVoiceInput: Boolean,
) {
    Column(modifier) {
        SemiBoldText(modifier = Modifier.padding(start = 8.dp), text = title, fontSize = 16.sp)
        Spacer(Modifier.height(12.dp))
        PromptTextFieldV3(
            text = text,
            tags = tags,
            onTextChange = onTextChange,
            onTagsClick = onTagsClick,
            maxLength = maxLength,
            maxHeight = height.value.toInt(),
            enabled = !isBusy,
            onExtraActionClick = onExtra,
            onLeadingActionClick = onExpand,
            hideCharCount = !showCounter,
            showTagButton = showTags,
        )
    }
}
