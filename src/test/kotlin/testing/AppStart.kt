package testing

import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput

/** Frame time and real time move together, so the app's background work (disk, stand-in servers) runs too. */
fun AndroidComposeTestRule<*, *>.waitFor(millis: Long) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        mainClock.advanceTimeBy(50)
        Thread.sleep(50)
    }
}

/**
 * A finger on the screen: [action] at window point ([x], [y]) in px, of a touch that began at [start], handed to
 * the window's top view as a device does, so whatever lies over a point gets the touch there.
 */
fun <A : ComponentActivity> AndroidComposeTestRule<*, A>.touchWindow(start: Long, time: Long, action: Int, x: Float, y: Float) {
    runOnUiThread { activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, time, action, x, y, 0)) }
    waitFor(16)
}

/** Brings [target] up into its list's view by a finger's swipe on the list, as a user does when it lies below the fold. */
fun AndroidComposeTestRule<*, *>.swipeIntoView(target: SemanticsMatcher) {
    val list = onAllNodes(hasScrollAction() and hasAnyDescendant(target)).apply { if (fetchSemanticsNodes().isEmpty()) return }.onFirst()
    // Its whole height: boundsInRoot would leave out what the list clips.
    val node = onAllNodes(target).onFirst().fetchSemanticsNode()
    val below = node.positionInRoot.y + node.size.height - list.fetchSemanticsNode().boundsInRoot.bottom
    if (below > 0) list.performTouchInput { swipe(Offset(centerX, bottom - 5f), Offset(centerX, bottom - 45f - below), 400) }
    waitForIdle()
}

/**
 * Taps [target] where it shows, swiped up into view first (performScrollTo would loop for ever on a list, as its
 * scrolls wait on the test dispatcher).
 */
fun AndroidComposeTestRule<*, *>.tapInView(target: SemanticsMatcher) {
    swipeIntoView(target)
    onNode(target).performClick()
}

/** Moves frames and real time until [condition] holds; fails after [timeoutMillis]. */
fun AndroidComposeTestRule<*, *>.waitUntilShown(text: String, timeoutMillis: Long = 20000) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
        check(System.currentTimeMillis() < end) { "\"$text\" not shown within $timeoutMillis ms" }
        waitFor(100)
    }
}

/** From the start to the text-to-image home, as a user sees it: the splash hands over. */
fun AndroidComposeTestRule<*, *>.reachHome() {
    waitUntilShown("Text to Image")
    waitFor(1300)
}

/**
 * The stand-in generation server on a loopback port, started once per run; the app's base-URL setting
 * (Settings.settingU, read once) and its catalogue-picture address (Settings.settingS) point at it
 * through their system properties.
 */
val generationServerUrl: String by lazy {
    (System.getProperty("imagine.settingU")
        ?: "http://127.0.0.1:${standin.server.GenerationServer().start(0)}".also { System.setProperty("imagine.settingU", it) })
        .also { if (System.getProperty("imagine.settingS") == null) System.setProperty("imagine.settingS", it) }
}

/** From the start: types [prompt] on the text-to-image home, taps Generate and waits until the results show its image. */
fun AndroidComposeTestRule<*, *>.generateFromHome(prompt: String) {
    reachHome()
    onAllNodes(hasSetTextAction())[0].performTextInput(prompt)
    tapInView(hasText("Generate again"))
    // The results show the collection's prompt once the image has come back.
    waitUntilShown("Edit prompt")
    waitUntilShown(prompt, 60000)
    waitFor(1000)
}

/** Runs [steps]; on a failure prints each window's semantics tree and saves a shot in target/screens first. */
fun AndroidComposeTestRule<*, *>.dumpOnFailure(steps: () -> Unit) {
    try {
        steps()
    } catch (failure: Throwable) {
        runCatching {
            onAllNodes(isRoot()).fetchSemanticsNodes().indices.forEach {
                println(onAllNodes(isRoot(), useUnmergedTree = true)[it].printToString())
            }
            val bitmap = onAllNodes(isRoot())[0].captureToImage().asAndroidBitmap()
            java.io.File("target/screens").mkdirs()
            java.io.File("target/screens/failure-${System.nanoTime()}.png").outputStream().use {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        throw failure
    }
}
