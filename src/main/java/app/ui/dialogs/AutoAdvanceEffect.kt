/*
 * Suspending loop that, every three seconds for up to 1000 ticks, moves a page index forward,
 * wrapping to zero after the last page, and raises an offset by 3.
 */
package app.ui.dialogs

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun AutoAdvanceEffect(
    initialIndexState: MutableState<Int>,
    pagesRef: Ref.ObjectRef<List<*>>,
    initialOffsetState: MutableState<Int>
) {
    val indexState = initialIndexState
    val offsetState = initialOffsetState
    repeat(1000) {
        delay(3000)
        // With three pages, index 2 wraps to 0. Otherwise the index just increments.
        if (indexState.value == pagesRef.element.size - 1) {
            indexState.value = 0
        } else {
            indexState.value++
        }
        offsetState.value += 3
    }
}
