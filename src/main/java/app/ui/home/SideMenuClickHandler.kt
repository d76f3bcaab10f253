/*
 * Turns a top-bar click into a no-argument callback that runs a TopBarState action and reports
 * named click events through onEvent. The two public constructors differ only in argument order,
 * which picks the click type: (state, onEvent) gives the side-menu click, (onEvent, state) the pro
 * click.
 */
package app.ui.home

import app.home.topbar.TopBarState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class SideMenuClickHandler private constructor(
    private val clickType: Int,
    private val onEvent: Function1<Any?,Unit>,
    private val actions: TopBarState,
) : Function0<Unit> {

    /** Handles the side menu click. */
    constructor(actions: TopBarState, onEvent: Function1<Any?,Unit>) : this(0, onEvent, actions)

    /** Handles the pro button click. */
    constructor(onEvent: Function1<Any?,Unit>, actions: TopBarState) : this(1, onEvent, actions)

    /** Runs the matching top-bar action and reports the click events. */
    override fun invoke() {
        handleClick(
            clickType,
            onEvent,
            actions,
        )
    }
    private fun handleClick(clickType: Int, onEvent: Function1<Any?,Unit>, actions: TopBarState){
        when (clickType) {
            // Side menu: the menu action runs first, then two ContextClickAction events are sent
            // in turn.
            0 -> {
                actions.onMenuClick.invoke()
                val homeEvent = SearchEvent.ContextClickAction("HS_Side_Menu")
                onEvent.invoke(homeEvent)
                onEvent.invoke(
                    SearchEvent.ContextClickAction("Side_menu_icon_click"),
                )
            }
            else -> {
                // Pro: the event is sent before the pro action runs, the reverse of the side-menu
                // order.
                onEvent.invoke(SearchEvent.ContextClickAction("Home_Pro"))
                actions.onProButtonClick.invoke()
            }
        }
    }
}
