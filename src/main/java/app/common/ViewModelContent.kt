package app.common

import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel

/**
 * The batch result's (uri, shown) callback for the top bar view (kind 2). Nothing in the batch
 * result's layout calls it, so what it did is not known; it does nothing.
 */
class ViewModelContent(
    private val viewModel: BatchUpScaleResultViewModel,
    private val kind: Int,
) : (String, Boolean) -> Unit {
    override fun invoke(uri: String, show: Boolean) {
    }
}
