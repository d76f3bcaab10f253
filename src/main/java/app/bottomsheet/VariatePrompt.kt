package app.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.prompt.PromptTextFieldV3
import app.text.SemiBoldText

/**
 * One titled field of the custom variation sheet (VariateSheetContent): the title, then the app's
 * prompt field with [labelRes] as its placeholder. The field is read-only while [readOnly] or
 * [disabled] holds; [onClick] runs on a tap on it. [options] is the sheet's model list, which the
 * field does not show.
 */
@Composable
fun showVariatePrompt(
    titleRes: Int,
    labelRes: Int,
    text: String?,
    onTextChange: (String) -> Any?,
    readOnly: Boolean,
    disabled: Boolean = false,
    options: List<*>? = null,
    onClick: () -> Unit = {},
) {
    Column {
        SemiBoldText(modifier = Modifier.padding(start = 8.dp), text = stringResource(id = titleRes), fontSize = 16.sp)
        Spacer(modifier = Modifier.height(12.dp))
        PromptTextFieldV3(
            placeHolder = stringResource(id = labelRes),
            text = text ?: "",
            onTextChange = { onTextChange(it) },
            onClick = onClick,
            enabled = !readOnly && !disabled,
            hideCharCount = true,
        )
    }
}
