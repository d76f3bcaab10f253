/*
 * Stores every argument of one bottomSheetCustom call and replays it through invoke with whichever
 * composer is supplied. The fields map one to one, in declaration order, onto that call's
 * parameters, so adding or reordering a field means changing the call in invoke to match.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Calls the composable again with the captured arguments and flags.
class TextFieldContentLambda(
    val modifier: Modifier,
    val state: ValueHolder,
    val onAction: () -> Unit,
    val label: String?,
    val minLines: Int?,
    val maxLines: Int?,
    val enabled: Boolean,
    val readOnly: Boolean,
    val isError: Boolean,
    val contentPadding: PaddingValues,
    val leadingIcon: Function3<Any?, Composer, Int, Unit>?,
    val trailingIcon: Function2<Composer, Int, Unit>?,
    val focused: Boolean,
    val onFocusChange: () -> Unit,
    val colors: ln.n_2?,
    val changedf1: Int,
    val changedf2: Int,
    val defaultf1: Int,
) : (Composer, Int) -> Unit {
    /**
     * Of the three stored flag words, only changedf1 has its lowest bit forced on. changedf2 goes
     * through updateChangedFlags as is, defaultf1 is passed straight through, and the changed
     * argument is not consulted.
     */
    override fun invoke(composer: Composer, changed: Int) {
        bottomSheetCustom(
            modifier,
            state,
            onAction,
            label,
            minLines,
            maxLines,
            enabled,
            readOnly,
            isError,
            contentPadding,
            leadingIcon,
            trailingIcon,
            focused,
            onFocusChange,
            colors,
            composer,
            updateChangedFlags(changedf1 or 1),
            updateChangedFlags(changedf2),
            defaultf1
        )
    }
}
