/*
 * Renders a single-line text field whose text is owned by the caller: it shows `query` and reports
 * each edit through `updateQuery`, keeping no copy of the text. The only local state is whether
 * the field has focus, which, together with an empty query, decides when the placeholder shows.
 * The keyboard's Done action hides the soft keyboard and clears focus. A cross icon, present only
 * for a non-empty query, resets the text by passing an empty string to `updateQuery`.
 */
package ui.inputfields

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mirator.aiart.R

import app.text.SemiBoldText
import app.theme.ThemeColors

@Composable
fun SimpleInputField(
    query: String,
    updateQuery: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = stringResource(R.string.search),
) {
    // Written by onFocusChanged and read in the decoration box, so the placeholder disappears as
    // soon as the field gains focus, even while the query is still empty.
    val focused = remember { mutableStateOf(false) }
    val keyboard = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val colors = ThemeColors.colors(MaterialTheme)
    val shape = RoundedCornerShape(8.dp)
    // Remembered against the state holder, so the same lambda instance reaches onFocusChanged on
    // every recomposition; hasFocus is true when the field or any child of it holds focus.
    val changeFocus: (FocusState) -> Unit = remember(focused) {
        { focused.value = it.hasFocus }
    }
    // Keyed on updateQuery, so a new callback from the caller replaces the wrapper instead of the
    // field calling an older one.
    val updateInput: (String) -> Unit = remember(updateQuery) {
        { value: String -> updateQuery(value) }
    }
    val options = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done
    )
    // Clearing focus after hiding the keyboard also makes onFocusChanged set `focused` to false,
    // which brings the placeholder back if the query is empty.
    val functions = KeyboardActions(
        onDone = {
            keyboard?.hide()
            focusManager.clearFocus()
        }
    )
    val style = TextStyle(
        color = colors.text,
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.gilroy_semibold)),
        lineHeight = 17.5.sp
    )
    // Both stops use the same colour, so the cursor is drawn as a solid text-coloured line.
    val brush = Brush.verticalGradient(
        0.35f to colors.text,
        0.9f to colors.text
    )
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colors.container,
                shape = shape
            )
    ) {
        // The 40.dp end padding keeps typed text clear of the clear icon, which the outer Box
        // aligns to its end.
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 14.dp, end = 40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicTextField(
                value = query,
                onValueChange = updateInput,
                modifier = Modifier
                    .heightIn(max = 48.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged(changeFocus),
                textStyle = style,
                keyboardOptions = options,
                keyboardActions = functions,
                decorationBox = { innerTextField ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // With query "" and no focus the placeholder shows; with query "" and
                        // focus it is hidden; any text hides it whatever the focus. innerTextField
                        // is always drawn after it in the same row.
                        if (query.isEmpty() && !focused.value)
                            SemiBoldText(
                                text = placeholder,
                                color = colors.placeholder,
                                fontSize = 16.sp
                            )
                        innerTextField()
                    }
                },
                cursorBrush = brush
            )
            Spacer(Modifier.width(5.dp))
        }
        // Checked on each recomposition, so the button disappears once its own reset has emptied
        // the query.
        if (query.isNotEmpty())
            // Padding comes before clickable in the chain, so the tappable region is the 12.dp
            // icon itself rather than the padded area around it.
            Box(
                modifier = Modifier
                    .padding(
                        top = 14.dp,
                        end = 14.dp,
                        bottom = 14.dp
                    )
                    .clickable(onClick = remember(updateQuery) { { updateQuery("") } })
                    .align(Alignment.CenterEnd)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_cross),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(12.dp),
                    tint = colors.icon
                )
            }
    }
}
