/*
 * Runs the app from launch into the Tools tab's Batch Upscale and checks both sides of its
 * paywall. asPayingUser picks the side each test sees from its method name. The paid tests put
 * coloured photos into the media store, select gallery cells and start the batch, then read the
 * results from the activity's files directory. For a picked file that is no picture, the batch
 * must stop with an error before any result screen shows.
 */
package app.gallery.batch

import android.Manifest
import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.mirator.aiart.ui.activity.ImagineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asPayingUser
import testing.putPhotos
import testing.reachHome
import testing.waitUntilShown
import testing.waitUntilTrue
import java.io.File

/** From the start, the Tools tab's batch upscale: the paywall for an unpaid user; a paid user's photos upscaled by the server and saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class BatchUpscaleTest {
    /**
     * Not annotated itself: the rule from asPayingUser below wraps it. That rule's predicate
     * matches names starting with "aPaidUser", so the three aPaidUser… tests run paid, and
     * anUnpaidUserMeetsThePaywall, which starts with "anUnpaid", runs unpaid.
     */
    val rule = createAndroidComposeRule<ImagineActivity>()

    /** The store answers paid (a bought weekly subscription) for the tests named so, from the activity's first refresh on. */
    @get:Rule
    val host = asPayingUser(rule) { test -> test.startsWith("aPaidUser") }

    /**
     * Shared start for every test: the media grant, then the home, then the Tools tab. The Tools
     * tab is found by the content description "tools_graph_route" rather than by visible text.
     */
    private fun openBatchUpscale() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        rule.reachHome()
        rule.onNodeWithContentDescription("tools_graph_route", useUnmergedTree = true).performClick()
        rule.waitUntilShown("Batch Upscale")
        rule.onNodeWithText("Batch Upscale", useUnmergedTree = true).performClick()
    }

    @Test
    fun anUnpaidUserMeetsThePaywall() {
        openBatchUpscale()
        rule.waitUntilShown("Start creating with Pro")
    }

    @Test
    fun aPaidUsersPhotosAreUpscaledAndSaved() {
        val photos = putPhotos("red.png" to Color.RED, "green.png" to Color.GREEN, "blue.png" to Color.BLUE)
        openBatchUpscale()
        // The counter reads selected over limit, so "0/10" shows the selector is open with nothing
        // picked yet.
        rule.waitUntilShown("0/10")
        // With nothing selected there is nothing to send on.
        assertTrue(rule.onAllNodesWithText("Start adding photos").fetchSemanticsNodes().isEmpty())
        // Gallery cells are the nodes with a long-click action. The clicks below go to them in
        // on-screen order, one per photo put in.
        val cells = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick), useUnmergedTree = true)
        for (index in photos.indices) cells[index].performClick()
        rule.waitUntilShown("3/10")
        rule.onNodeWithText("Start adding photos", useUnmergedTree = true).performClick()

        // The server's zip comes back unzipped into the app's files, each picture twice its size.
        rule.waitUntilShown("Add all", 60000)
        // The 60000 passed above allows a longer wait for the upload, server work and unzip. The
        // first result is read from filesDir as "1.jpg" and must decode to 80 wide by 60 high.
        val first = BitmapFactory.decodeFile(File(rule.activity.filesDir, "1.jpg").path)
        assertEquals(80 to 60, first.width to first.height)
        rule.onNodeWithContentDescription("Save", useUnmergedTree = true).performClick()
        rule.waitUntilShown("Saved images")
        rule.waitUntilTrue("the saved previews") {
            rule.onAllNodesWithContentDescription("Generated Image Preview", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aPaidUsersPhotoWithAHashInItsFileNameIsUpscaled() {
        // In a URI string a '#' starts the fragment, so an unencoded path would be cut there. This
        // file name checks that the full name survives up to the upscale job.
        putPhotos("beach#2.png" to Color.YELLOW)
        openBatchUpscale()
        rule.waitUntilShown("0/10")
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick), useUnmergedTree = true)[0].performClick()
        rule.waitUntilShown("1/10")
        rule.onNodeWithText("Start adding photos", useUnmergedTree = true).performClick()
        // The whole path reaches the job: the photo comes back upscaled.
        rule.waitUntilShown("Add all", 60000)
        val first = BitmapFactory.decodeFile(File(rule.activity.filesDir, "1.jpg").path)
        assertEquals(80 to 60, first.width to first.height)
    }

    @Test
    fun aPaidUsersPickedFileThatIsNoPictureShowsAnError() {
        // putPhotos returns the created files. Overwriting the second file with text leaves it
        // listed as a PNG while no decoder can read it.
        putPhotos("red.png" to Color.RED, "notes.png" to Color.BLUE)[1].writeText("not a picture")
        openBatchUpscale()
        rule.waitUntilShown("0/10")
        val cells = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick), useUnmergedTree = true)
        for (index in 0..1) cells[index].performClick()
        rule.waitUntilShown("2/10")
        rule.onNodeWithText("Start adding photos", useUnmergedTree = true).performClick()
        // The batch stops with an error shown; nothing is sent for upscaling.
        rule.waitUntilShown("Unable to decode")
        // No "Add all" means the result screen was never reached.
        assertTrue(rule.onAllNodesWithText("Add all").fetchSemanticsNodes().isEmpty())
    }
}
