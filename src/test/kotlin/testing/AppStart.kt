package testing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.performTouchInput

/** Frame time and real time move together, so the app's background work (disk, stand-in servers) runs too. */
fun AndroidComposeTestRule<*, *>.waitFor(millis: Long) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        mainClock.advanceTimeBy(50)
        Thread.sleep(50)
    }
}

/** Moves frames and real time until [condition] holds; fails after [timeoutMillis]. */
fun AndroidComposeTestRule<*, *>.waitUntilShown(text: String, timeoutMillis: Long = 20000) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
        check(System.currentTimeMillis() < end) { "\"$text\" not shown within $timeoutMillis ms" }
        waitFor(100)
    }
}

/**
 * From the start to the text-to-image home, as a user sees it: the splash hands over, and the
 * drawer that the home opens on its first show is closed by a tap beside it. Needs a phone-sized
 * screen (@Config(qualifiers = "w411dp-h891dp")), where the drawer leaves room to tap.
 */
fun AndroidComposeTestRule<*, *>.reachHome() {
    waitUntilShown("Text to Image")
    waitFor(500)
    onAllNodes(isRoot())[0].performTouchInput { click(Offset(width - 15f, height / 2f)) }
    waitFor(800)
}
