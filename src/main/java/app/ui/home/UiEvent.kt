package app.ui.home

/** Events of the top bar, handed to TopBarViewModel.onEvent. */
abstract class UiEvent

/** A top bar action to log: query is the analytics event name (TopBarViewModel tracks it). */
open class SearchEvent(val query: String) : UiEvent() {
    /** A tap on a top bar control, such as the side menu or the Pro button. */
    class ContextClickAction(name: String) : SearchEvent(name)
}
