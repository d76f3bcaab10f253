package app.image.util

import kotlinx.coroutines.flow.MutableSharedFlow

/** Hands the clicks of clickableSingle to the collector that runs them one by one. */
internal class RecomposeBeldeRex(val events: MutableSharedFlow<() -> Unit>)
