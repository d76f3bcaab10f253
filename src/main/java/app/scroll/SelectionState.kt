package app.scroll

/** How a result thumbnail is drawn: selected or not, with its variations shown, listed or none. */
enum class SelectionState {
    IDLE,
    SELECTED,
    SELECTED_WITH_VARIATIONS,
    SELECTED_EXPANDED,
    WITH_VARIATIONS,
    EXPANDED,
}
