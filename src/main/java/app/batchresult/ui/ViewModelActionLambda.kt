/*
 * Turns the view model and an integer code into a no-argument callback. When invoked, code 0 sends
 * DismissError through handleEvent. Every other code sends ShareAll.
 */
package app.batchresult.ui

import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel

internal class ViewModelActionLambda(
    private val viewModel: BatchUpScaleResultViewModel,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> viewModel.handleEvent(ResultAction.DismissError)
            else -> viewModel.handleEvent(ResultAction.ShareAll)
        }
    }
}
