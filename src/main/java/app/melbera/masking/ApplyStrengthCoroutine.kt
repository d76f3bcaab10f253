/*
 * Applies the current strength value to the view model's lazy model.
 */
package app.melbera.masking

import androidx.compose.runtime.MutableState
import app.editor.operation.StrengthOperation
import com.prinolix.melbera.ui.photo_lab_masking.PLMaskingViewModel

suspend fun applyStrengthCoroutine(
    model: PLMaskingViewModel,
    strengthState: MutableState<Float>
) {
    // toInt truncates toward zero, so a strength of 2.9 becomes 2.
    StrengthOperation(
        model.getLazyModel(), strengthState.value.toInt()
    ).apply()
}
