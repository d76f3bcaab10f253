/*
 * Calls editUseCase with the text, the values and the bulkSaveFlow items as they stand at the
 * moment of the call.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

internal suspend fun submitRequest(result: ResultViewModel, text: String, values: List<*>) {
    result.editUseCase.invoke(
        text,
        values,
        result.bulkSaveFlow.value.content.items,
    )
}
