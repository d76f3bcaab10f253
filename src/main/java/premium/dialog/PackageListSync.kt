package premium.dialog

import ai.prinolix.premium.ui.IAPViewModel
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.billing.model.ErrorState
import app.billing.model.LoadingState
import app.billing.model.PackagePrice
import models.PremiumPackages
import models.ResourceState
import app.billing.model.SuccessState

class PackageListSync(
    private val viewModel: IAPViewModel,
    private val packageList: SnapshotStateList<PackagePrice>,
    private val selectedIndex: MutableIntState,
    private val resourceState: State<ResourceState<PremiumPackages>>,
) {
    suspend operator fun invoke() = PremiumDialogContent.readPurchaseState(resourceState).let { state ->
        when (state) {
            is SuccessState -> {
                viewModel.loading.value = false
                // Clearing first keeps a repeated success from adding the same packages twice.
                // Packages are then added in the order lifetime, weekly, yearly.
                packageList.clear()
                state.data.lifetime?.let { packageList.add(it) }
                state.data.weekly?.let { packageList.add(it) }
                state.data.yearly?.let { packageList.add(it) }
                // Selects the last one added: yearly if present, otherwise weekly or lifetime.
                // With no packages the index becomes -1.
                selectedIndex.intValue = packageList.size - 1
            }
            is ErrorState -> {
                viewModel.loading.value = false
            }
            is LoadingState -> {}
        }
    }
}
