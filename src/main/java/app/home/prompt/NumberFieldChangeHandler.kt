/*
 * Filters each new text field value before it reaches valueState and onValueChange. When
 * limitLength is set, values longer than maxLength are dropped, and number keyboards accept only
 * text made entirely of digits.
 */
package app.home.prompt

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Handles value changes of the text field: ignores input over the optional
 * length limit and, for number keyboards, keeps only digits-only input.
 */
private class NumberFieldChangeHandler(
    private val limitLength: Boolean,
    private val maxLength: Int,
    private val keyboardType: KeyboardType,
    private val onValueChange: (String) -> Unit,
    private val valueState: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {

    override fun invoke(event: TextFieldValue) {
        // An over-long value is ignored entirely: neither valueState nor the callback is touched.
        if (!limitLength || event.text.length <= maxLength) {
            if (keyboardType == KeyboardType.Number) {
                // TextUtils.isDigitsOnly returns true for an empty string, so clearing the field
                // is accepted. Input such as "12a" leaves valueState as it was and re-sends the
                // stored text to onValueChange.
                val sanitizedText = if (TextUtils.isDigitsOnly(event.text)) {
                    valueState.value = event
                    event.text
                } else {
                    getTextFieldValueOf(valueState).text
                }
                onValueChange(sanitizedText)
            } else {
                // For other keyboards the callback runs before valueState is updated.
                onValueChange(event.text)
                valueState.value = event
            }
        }
    }
}
