/*
 * Copies a billing package query result into Compose state. Success clears the loading flag,
 * rebuilds the package list and picks an entry. Error only clears the loading flag, and loading
 * changes nothing.
 */
package premium.dialog

import ai.prinolix.premium.ui.IAPViewModel
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.billing.model.ErrorState
import app.billing.model.LoadingState
import app.billing.model.PackagePrice
import app.billing.model.SubscriptionPackages
import app.billing.model.SuccessState

class PackageListSync(
    private val viewModel: IAPViewModel,
    private val packageList: SnapshotStateList<PackagePrice>,
    private val selectedIndex: MutableIntState,
    private val resourceState: Any?,
) {
    suspend operator fun invoke() = resourceState.let { state ->
        when (state) {
            is SuccessState -> {
                viewModel.loading.value = false
                // Clearing first stops repeated calls from stacking duplicates; packages are then
                // added in lifetime, weekly, yearly order, and null ones are skipped.
                packageList.clear()
                (state.data as SubscriptionPackages).lifetime?.let { packageList.add(it) }
                (state.data as SubscriptionPackages).weekly?.let { packageList.add(it) }
                (state.data as SubscriptionPackages).yearly?.let { packageList.add(it) }
                // Selects the last entry added. With lifetime and yearly present, the size is 2
                // and the index is 1, the yearly package; with none present, the index is -1.
                selectedIndex.intValue = packageList.size - 1
            }
            is ErrorState -> {
                viewModel.loading.value = false
            }
            is LoadingState -> {}
        }
    }
}
