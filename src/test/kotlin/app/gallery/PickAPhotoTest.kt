package app.gallery

import android.Manifest
import android.app.Application
import android.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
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
import testing.WebImages
import testing.waitUntilShown

/** J11: from the start, the text-to-image home's "Add image" opens the gallery, and a photo of the device becomes the source photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PickAPhotoTest {
    val rule = createAndroidComposeRule<ImagineActivity>()

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun aDevicePhotoBecomesTheSourcePhoto() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        putPhotos("beach.png" to Color.BLUE)
        WebImages.server
        rule.reachHome()
        rule.onNodeWithText("Add image", useUnmergedTree = true).performScrollTo().performClick()
        rule.waitUntilShown("Recents")
        rule.onNodeWithTag("gallery_item_beach.png").performClick()

        rule.waitUntilShown("This image will be used as the reference")
        val shown = rule.onNodeWithContentDescription("Selected Mode Image", useUnmergedTree = true).captureToImage().asAndroidBitmap()
        assertEquals(Color.BLUE, shown.getPixel(shown.width / 2, shown.height / 2))
    }
}
