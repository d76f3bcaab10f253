package com.valrebex.home.screens.remix_modes

import android.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlin.math.abs
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.galleryPhoto
import testing.waitUntilShown
import testing.waitUntilTrue
import testing.openToolsPicker
import testing.pickGalleryPhoto
import testing.tapInView

/** The user remixes a photo of their own in a free mode (POST /android/edits/remix); a premium mode asks for premium. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ImageRemixTest {
    // The app's effects run on the main thread, as on a phone, also when the view model emits from its IO work.
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    private val photo = Color.rgb(40, 190, 60)

    private fun near(a: Int, b: Int) =
        abs(Color.red(a) - Color.red(b)) < 12 && abs(Color.green(a) - Color.green(b)) < 12 && abs(Color.blue(a) - Color.blue(b)) < 12

    /**
     * Whether the result preview shows the stand-in's remix: one colour, not a light surface (placeholder,
     * background), covers more than half of it, and a tenth lies under the caption's band, which keeps 115/255 of it.
     */
    private fun previewIsRemixed(): Boolean {
        val preview = rule.onAllNodesWithContentDescription("Generated Image Preview")[0].captureToImage().asAndroidBitmap()
        val pixels = IntArray(preview.width * preview.height)
        preview.getPixels(pixels, 0, preview.width, 0, 0, preview.width, preview.height)
        val main = pixels.groupBy { it }.maxBy { it.value.size }.takeIf { it.value.size * 2 > pixels.size }?.key ?: return false
        val band = Color.rgb(Color.red(main) * 115 / 255, Color.green(main) * 115 / 255, Color.blue(main) * 115 / 255)
        return minOf(Color.red(main), Color.green(main), Color.blue(main)) <= 200 && pixels.count { near(it, band) } * 10 > pixels.size
    }

    /** From the start to the remix modes of a photo of the user's. */
    private fun openTheModes() {
        galleryPhoto("garden.png", photo)
        rule.openToolsPicker("Image to Image")
        rule.pickGalleryPhoto("garden.png")
        rule.waitUntilShown("Next")
        rule.onNodeWithText("Next").performClick()
        rule.waitUntilShown("Change mode")
        rule.onNodeWithText("Change mode").performScrollTo().performClick()
        rule.waitUntilShown("Creative")
    }

    @Test
    fun aPhotoIsRemixedInAFreeMode() {
        openTheModes()
        rule.onNodeWithText("Creative").performClick()
        rule.waitUntilShown("Generate again")
        // Without a prompt the home only asks for one.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a garden at dusk")
        rule.tapInView(hasText("Generate again"))
        rule.waitUntilShown("Edit prompt")
        // The stand-in tints the photo by a colour of the request (its seed is drawn anew each time, so the tint
        // may come near the photo's colour) and writes the prompt on a dark band, which the photo lacks.
        rule.waitUntilTrue("the remixed photo in the result preview", 20000) { previewIsRemixed() }
    }

    @Test
    fun aPremiumModeAsksAnUnpaidUserForPremium() {
        openTheModes()
        // "Faithful" is a premium mode in the settings file; the store stand-in answers unpaid.
        rule.onNodeWithText("Faithful").performClick()
        rule.waitUntilShown("Continue")
    }
}
