package app.drawer

import com.mirator.aiart.drawer.ui.DrawerViewModel
import drawer.DrawerState2
import kotlinx.coroutines.flow.FlowCollector

/** Hands each premium flag of the subscription cache to the drawer's view model. */
class DrawerStateCollector(
    private val viewModel: DrawerViewModel,
    private val navigator: DrawerState2,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.onPremiumChanged(value)
    }
}
