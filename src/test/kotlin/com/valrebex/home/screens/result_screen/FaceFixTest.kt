package com.valrebex.home.screens.result_screen

import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asPayingUser
import testing.dumpOnFailure
import testing.galleryPhoto
import testing.reachHome
import testing.waitFor
import testing.waitUntilShown
import testing.waitUntilTrue
import testing.pickGalleryPhoto
import testing.tapInView

/**
 * From the start, face fix on a result made from the user's photo: the face detection stand-in
 * looks at the result, and the stand-in server's fix, computed from it, replaces it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class FaceFixTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    // Face fix is a paid feature (unpaid, the row offers premium), as UpscaleResultTest has it.
    @get:Rule
    val host = asPayingUser(rule)

    private fun preview() = rule.onNode(hasContentDescription("Generated Image Preview"), useUnmergedTree = true)

    private fun previewPixels(): IntArray {
        val bitmap = preview().captureToImage().asAndroidBitmap()
        return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    }

    /** Opens the customize sheet (its button sits at the preview's bottom-start corner). */
    private fun openCustomizeSheet() = preview().performTouchInput { click(Offset(40f, height - 40f)) }

    /** From the start: the photo of [colour] as input image, [prompt], Generate; then Face fix on the result. */
    private fun faceFixOnAResultFrom(colour: Int, prompt: String): IntArray {
        galleryPhoto("photo.png", colour)
        rule.reachHome()
        rule.onNodeWithText("Add image").performClick()
        rule.pickGalleryPhoto("photo.png")
        rule.waitFor(2000)
        rule.onAllNodes(hasSetTextAction())[0].performTextInput(prompt)
        rule.tapInView(hasText("Generate again"))
        rule.waitUntilShown("Edit prompt")
        rule.waitUntilShown(prompt, 60000)
        rule.waitFor(1000)
        val before = previewPixels()
        openCustomizeSheet()
        rule.waitUntilShown("Face fix")
        rule.onNodeWithText("Face fix").performClick()
        return before
    }

    @Test
    fun aResultWithAFaceIsFixed() = rule.dumpOnFailure {
        // Skin tone all over: the stand-in finds a face in the photo and in the result the server tints from it.
        val before = faceFixOnAResultFrom(Color.rgb(255, 90, 40), "a face in the sun")
        rule.waitUntilShown("faces")
        rule.waitUntilTrue("the fixed image drawn", 60000) { !previewPixels().contentEquals(before) }
        openCustomizeSheet()
        rule.waitUntilShown("Remove face fix")
    }

    @Test
    fun aResultWithoutAFaceStaysAsItWas() = rule.dumpOnFailure {
        // Green stays green under any tint of the server: no skin tone, no face.
        val before = faceFixOnAResultFrom(Color.rgb(10, 240, 20), "a fern in the rain")
        rule.waitFor(8000)
        org.junit.Assert.assertArrayEquals(before, previewPixels())
        openCustomizeSheet()
        rule.waitUntilShown("Face fix")
        org.junit.Assert.assertEquals(0, rule.onAllNodes(androidx.compose.ui.test.hasText("Remove face fix")).fetchSemanticsNodes().size)
    }
}
