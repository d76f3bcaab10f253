package testing

import android.Manifest
import android.app.Application
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.robolectric.Shadows.shadowOf

/** A photo of one colour in the phone's gallery (MediaStore), readable by the app as a user allows it. */
fun galleryPhoto(name: String, colour: Int): File {
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    return putPhotos(name to colour, width = 160, height = 120).single()
}

/** How many pixels of the screen satisfy [test] (an ARGB colour in, true to count it). */
fun AndroidComposeTestRule<*, *>.shownPixels(test: (Int) -> Boolean): Int {
    val screen = onAllNodes(isRoot())[0].captureToImage().asAndroidBitmap()
    val pixels = IntArray(screen.width * screen.height)
    screen.getPixels(pixels, 0, screen.width, 0, 0, screen.width, screen.height)
    return pixels.count(test)
}

/** Waits until [condition] holds; on a timeout fails with the screen's tree. */
fun AndroidComposeTestRule<*, *>.waitUntilTrue(what: String, timeoutMillis: Long = 30000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        if (System.currentTimeMillis() > end) {
            throw AssertionError("$what: not within $timeoutMillis ms; the screen:\n" + onAllNodes(isRoot())[0].printToString())
        }
        waitFor(100)
    }
}

/** From the start: the Tools tab, [tool], then its "Add image", which opens the photo picker. */
fun AndroidComposeTestRule<*, *>.openToolsPicker(tool: String) {
    reachHome()
    onNodeWithContentDescription("tools_graph_route").performClick()
    waitUntilShown(tool)
    onNodeWithText(tool).performClick()
    waitUntilShown("Add image")
    onNodeWithText("Add image").performClick()
}

/** Picks the gallery photo [name] (put there by [galleryPhoto]) once the picker shows it. */
fun AndroidComposeTestRule<*, *>.pickGalleryPhoto(name: String) {
    waitUntilTrue("the gallery shows the photo") { onAllNodes(hasTestTag("gallery_item_$name")).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithTag("gallery_item_$name").performClick()
}
