/*
 * Drives the whole app from the home screen. It generates an image for a prompt, taps the result's
 * preview to open it full screen and checks the preview's layout and pixels. It then closes the
 * preview with its cancel icon and checks that the results screen is back.
 */
package zalsalia

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.dumpOnFailure
import testing.generateFromHome
import testing.shownPixels
import testing.waitFor
import testing.waitUntilShown

/** From the start, a result is opened full screen from the results and closed again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class FullScreenPreviewTest {
    /**
     * StandardTestDispatcher queues coroutines instead of running them at once, so the test relies
     * on its explicit waits.
     */
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun aResultOpensFullScreenAndBackReturnsToTheResults() = rule.dumpOnFailure {
        rule.generateFromHome("a red fox in snow")
        // The unmerged tree is searched because the description sits on an inner node.
        rule.onNode(hasContentDescription("Generated Image Preview"), useUnmergedTree = true).performClick()
        // Gives the full-screen preview time to open before the counts are checked.
        rule.waitFor(2000)
        // The preview: its close icon and one thumbnail per image of the collection, the result's
        // image over the whole (black) screen.
        rule.onAllNodes(hasContentDescription("Cancel Icon"), useUnmergedTree = true).assertCountEquals(1)
        rule.onAllNodes(hasContentDescription("Preview Thumbnail"), useUnmergedTree = true).assertCountEquals(1)
        // The first root's bounds stand for the whole screen. The preview's bounds must equal them
        // exactly.
        val screen = rule.onAllNodes(isRoot())[0].fetchSemanticsNode().boundsInRoot
        val shown = rule.onAllNodes(hasContentDescription("Generated Image Preview"), useUnmergedTree = true)
            .fetchSemanticsNodes().single().boundsInRoot
        assertEquals(screen, shown)
        val black = android.graphics.Color.BLACK
        // More than a quarter of the screen's pixels must be non-black. On a 1000 × 2000 px root
        // that is over 500,000 pixels, with the threshold rounded down by integer division.
        assertTrue(rule.shownPixels { it != black } > screen.width * screen.height / 4)

        rule.onNode(hasContentDescription("Cancel Icon"), useUnmergedTree = true).performClick()
        rule.waitUntilShown("Edit prompt")
        // No cancel icon is left once "Edit prompt" shows, so the preview has closed.
        rule.onAllNodes(hasContentDescription("Cancel Icon"), useUnmergedTree = true).assertCountEquals(0)
    }
}
