/*
 * Adapts a TopBarViewModel to a Function1<UiEvent, Unit> so it can be passed where a top-bar event
 * callback is expected.
 */
package app.ui.home

import com.framework.ui.components.top_bar.TopBarViewModel
import kotlin.jvm.functions.Function1

/** Forwards top-bar events to the view model. */
internal class ViewModelEventForwarder(
    private val viewModel: TopBarViewModel,
    private val eventType: Int,
) : Function1<UiEvent, Unit> {

    override fun invoke(
        event: UiEvent,
    ) {

        // Every eventType, including values outside 0 to 3, takes the same path to handleEvent, so
        // it never changes the result.
        when (eventType) {
            0 -> {
                handleEvent(event)
            }

            1 -> {
                handleEvent(event)
            }

            2 -> {
                handleEvent(event)
            }

            3 -> {
                handleEvent(event)
            }

            else -> {
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: UiEvent) {
        viewModel.onEvent(event)
    }

}
