/*
 * Implemented as a suspend function type taking a CoroutineScope, it collects the subscription
 * cache's observed stream into a DrawerStateCollector built from the view model and navigator.
 */
package app.drawer

import drawer.DrawerState2
import subscription.SubscriptionState
import com.mirator.aiart.drawer.ui.DrawerViewModel
import kotlinx.coroutines.CoroutineScope

class DrawerLoadCoroutine(
    private val subscriptionState: SubscriptionState,
    private val viewModel: DrawerViewModel,
    private val navigator: DrawerState2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = subscriptionState.repository.subscriptionCache.observe()
        flow.collect(DrawerStateCollector(viewModel, navigator))
    }
}
