/*
 * Collects the throttle(channel, 100L) flow without end, running each action it emits in turn.
 */
package app.image.util

import app.flow.throttle
import kotlinx.coroutines.flow.MutableSharedFlow

internal class DebouncedCollector(private val channel: MutableSharedFlow<() -> Unit>) {

    suspend operator fun invoke() {
        throttle(channel, 100L)
            .collect { it() }
    }

}
