/*
 * Lays out a drag handle and two prompt fields in a scrolling column, ending with a submit button.
 * The query, the description and the drag offset live in state holders owned by the caller, and
 * this function reads them for display and writes them back on edits. Submitting hands their
 * values at click time, plus dismissLambda, to whatever function sheetPosition holds at that
 * moment.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Model
import com.mirator.aiart.R
import app.ui.buttons.FloatStateSetter2
import app.ui.buttons.VariateButtonBlack
import app.ui.slider.draghandle
import ui.slider.StateSetterLambda

/**
 * Content of the custom variate bottom sheet: a slider, the two prompt fields and the submit button.
 */
@Composable
fun VariateSheetContent(
    dragOffset: MutableFloatState,
    query: MutableState<String>,
    onQueryChange: (String) -> Unit,
    disabled: Boolean,
    options: List<Model>?,
    text2: MutableState<String>,
    enabled: Boolean,
    onAdditionalClick: () -> Unit,
    dismissLambda: () -> Unit,
    sheetPosition: State<(String?, String?, Float, () -> Unit) -> Unit>
) {
    Column(
        modifier = Modifier
            .padding(start = 28.dp, top = 8.dp, end = 28.dp, bottom = 28.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The setter is remembered per dragOffset holder, so recomposition keeps the same object
        // unless the caller swaps holders.
        draghandle(
            dragOffset = remember(dragOffset) { FloatStateSetter2(dragOffset, 1) },
            value = dragOffset.floatValue
        )
        val queryValue = query.value
        showVariatePrompt(
            R.string.upload_image,
            R.string.minus_2021_23_17,
            queryValue,
            { newValue ->
                query.value = newValue
                // The query state is written first, so the submit check and the click lambda
                // already see the new text when onQueryChange runs.
                onQueryChange(newValue)
            },
            false,
            disabled,
            options
        )
        val descriptionValue = text2.value
        showVariatePrompt(
            R.string.additional_description,
            R.string.reference_image_below_the_generated_imag,
            descriptionValue,
            remember(text2) { StateSetterLambda(text2 as MutableState<Any?>, 7) },
            enabled,
            onClick = remember(onAdditionalClick) { { onAdditionalClick() } }
        )
        // This is recomputed on each recomposition: an empty query or a true disabled blocks
        // submit, while a query of "cat" with disabled false enables it.
        val canSubmit = query.value.length > 0 && !disabled
        VariateButtonBlack(
            modifier = Modifier.height(56.dp),
            onClick = remember(sheetPosition, query, text2, dragOffset, dismissLambda) {
                { sheetPosition.value(query.value, text2.value, dragOffset.floatValue, dismissLambda) }
            },
            enabled = canSubmit
        )
    }
}
