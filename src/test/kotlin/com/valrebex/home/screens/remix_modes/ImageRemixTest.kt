package com.valrebex.home.screens.remix_modes

import android.graphics.Color
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.galleryPhoto
import testing.reachHome
import testing.shownPixels
import testing.waitUntilShown
import testing.waitUntilTrue

/** J4: the user remixes a photo of their own in a free mode (POST /android/edits/remix). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ImageRemixTest {
    // The app's effects run on the main thread, as on a phone, also when the view model emits from its IO work.
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    private fun green(pixel: Int) = Color.green(pixel) > Color.red(pixel) + 40 && Color.green(pixel) > Color.blue(pixel) + 40

    @Test
    fun aPhotoIsRemixedInAFreeMode() {
        galleryPhoto("garden.png", Color.rgb(40, 190, 60))
        rule.reachHome()
        rule.onNodeWithContentDescription("tools_graph_route").performClick()
        rule.waitUntilShown("Image to Image")
        rule.onNodeWithText("Image to Image").performClick()
        rule.waitUntilShown("Add image")
        rule.onNodeWithText("Add image").performClick()
        rule.waitUntilTrue("the gallery shows the photo") { rule.onAllNodes(hasTestTag("gallery_item_garden.png")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("gallery_item_garden.png").performClick()
        rule.waitUntilShown("Next")
        rule.onNodeWithText("Next").performClick()
        rule.waitUntilShown("Change mode")
        rule.onNodeWithText("Change mode").performScrollTo().performClick()
        rule.waitUntilShown("Creative")
        rule.onNodeWithText("Creative").performClick()
        rule.waitUntilShown("Generate again")
        rule.onNodeWithText("Generate again").performScrollTo().performClick()
        rule.waitUntilTrue("a remixed result", 60000) { rule.shownPixels(::green) > 30000 }
    }
}
