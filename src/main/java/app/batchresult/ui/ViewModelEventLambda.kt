/*
 * Turns the view model and an integer code into a one-argument callback. Code 0 casts the argument
 * to SelectedImageModel and sends SaveSelectedImage with false. Any other code casts it to String
 * and tracks a CustomEvent. A null or wrongly typed argument fails its cast with an exception.
 */
package app.batchresult.ui

import app.analytics2.CustomEvent
import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel
import app.batchresult.model.SelectedImageModel

internal class ViewModelEventLambda(
    private val viewModel: BatchUpScaleResultViewModel,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (action) {
            0 -> viewModel.handleEvent(
                SaveSelectedImage(
                    param as SelectedImageModel,
                    false
                )
            )

            else -> viewModel.analytics.track(CustomEvent(param as String, null))
        }
    }
}
