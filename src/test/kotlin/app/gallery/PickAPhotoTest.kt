/*
 * Drives the full app from launch through a compose rule over ImagineActivity. Photos are put into
 * the device's media store with the READ_MEDIA_IMAGES grant, the home's "Add image" opens the
 * gallery, and a tapped photo must reach the reference preview. Each test finds gallery cells by
 * tags built from file names. It then checks the preview by the colour of its centre pixel, so a
 * photo's fill colour tells which photo arrived.
 */
package app.gallery

import android.Manifest
import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Color
import android.provider.MediaStore
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.mirator.aiart.ui.activity.ImagineActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.putPhotos
import testing.reachHome
import testing.waitUntilShown
import testing.waitUntilTrue

/** From the start, the text-to-image home's "Add image" opens the gallery, and a photo of the device becomes the source photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PickAPhotoTest {
    /**
     * Not annotated as a rule itself: JUnit applies it only through the rule that asInstalledApp
     * builds from it below, while the tests use it to find and click nodes.
     */
    val rule = createAndroidComposeRule<ImagineActivity>()

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun aDevicePhotoBecomesTheSourcePhoto() {
        // The grant is given before the home is reached, so the permission is already held when
        // the gallery opens.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        putPhotos("beach.png" to Color.BLUE)
        rule.reachHome()
        rule.onNodeWithText("Add image", useUnmergedTree = true).performScrollTo().performClick()
        rule.waitUntilShown("Recents")
        // The cell's tag is "gallery_item_" plus the file name given to putPhotos, so "beach.png"
        // gives "gallery_item_beach.png".
        rule.onNodeWithTag("gallery_item_beach.png").performClick()

        rule.waitUntilShown("This image will be used as the reference")
        val shown = rule.onNodeWithContentDescription("Selected Mode Image", useUnmergedTree = true).captureToImage().asAndroidBitmap()
        // The centre pixel of the captured preview must be exactly Color.BLUE, the colour the
        // photo was filled with, so any other picture or a blended colour at the centre fails the
        // test.
        assertEquals(Color.BLUE, shown.getPixel(shown.width / 2, shown.height / 2))
    }

    @Test
    fun aPhotoOfAnotherAlbumBecomesTheSourcePhoto() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The update below addresses image row id 2, which is note.png only if putPhotos inserts
        // the two rows in this order with ids 1 and 2.
        putPhotos("beach.png" to Color.BLUE, "note.png" to Color.RED)
        // The second photo is a screenshot: its row moves to the "Screenshots" album.
        context.contentResolver.update(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2),
            ContentValues().apply { put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Screenshots") }, null, null,
        )
        rule.reachHome()
        rule.onNodeWithText("Add image", useUnmergedTree = true).performScrollTo().performClick()
        rule.waitUntilShown("Recents")
        // The album's name opens the album sheet; choosing another album shows only its photos.
        rule.onNodeWithText("Recents").performClick()
        rule.waitUntilShown("Screenshots")
        rule.onNodeWithText("Screenshots").performClick()
        // beach.png stays in its own album, so its cell leaves the grid only once the Screenshots
        // filter has been applied.
        rule.waitUntilTrue("the Screenshots album is shown") {
            rule.onAllNodes(hasTestTag("gallery_item_beach.png")).fetchSemanticsNodes().isEmpty()
        }
        // The Gallery tab now bears the chosen album's name.
        rule.onNodeWithTag("gallery_tab_Screenshots").assertExists()
        rule.onNodeWithTag("gallery_item_note.png").performClick()

        rule.waitUntilShown("This image will be used as the reference")
        val shown = rule.onNodeWithContentDescription("Selected Mode Image", useUnmergedTree = true).captureToImage().asAndroidBitmap()
        // A red centre, note.png's fill, shows that the photo picked from the other album is the
        // one used.
        assertEquals(Color.RED, shown.getPixel(shown.width / 2, shown.height / 2))
    }
}
