/*
 * Suspends while jumping the scroll state to its current maximum offset, without animation.
 */
package app.speech.ui

import androidx.compose.foundation.ScrollState

suspend fun scrollToEndAction(scrollState: ScrollState) {
    scrollState.scrollTo(scrollState.maxValue)
}
