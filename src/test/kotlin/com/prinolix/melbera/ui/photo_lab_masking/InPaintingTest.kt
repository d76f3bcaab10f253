package com.prinolix.melbera.ui.photo_lab_masking

import android.graphics.Color
import ai.prinolix.photoeditor.dravevel.view.GLView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performTextInput
import kotlin.math.abs
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import testing.touchWindow
import testing.waitFor
import testing.waitUntilShown
import testing.waitUntilTrue
import testing.openToolsPicker
import testing.pickGalleryPhoto
import testing.tapInView

/** The user picks a photo, crops it, paints a mask on the masking screen and in-paints the masked part. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class InPaintingTest {
    // The app's effects run on the main thread, as on a phone, also when the view model emits from its IO work.
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun aCroppedPhotoIsMaskedAndOnlyTheMaskIsInPainted() {
        galleryPhoto("wall.png", photo)
        rule.openToolsPicker("Erase")
        rule.pickGalleryPhoto("wall.png")
        rule.waitUntilShown("Next")
        rule.onNodeWithText("Next").performClick()
        // The masking screen opens on the cropped photo, with its brush size and its apply step.
        rule.waitUntilShown("Edit in mask")
        rule.onNodeWithText("Size").assertExists()
        val view = glView(rule.activity.window.decorView)!!
        // The screen starts on the draw tool: the brush is attached over the photo.
        rule.waitUntilTrue("the brush is attached") { view.brushListener != null }
        // With nothing painted yet Apply does nothing: the masking screen stays.
        rule.onNodeWithText("Apply").performClick()
        rule.waitFor(500)
        rule.onNodeWithText("Edit in mask").assertExists()
        // A stroke across the middle of the photo; Apply saves the painted mask and hands it to the in-painting home.
        stroke(view, view.width * 0.3f, view.width * 0.7f, view.height * 0.5f)
        rule.onNodeWithText("Apply").performClick()
        rule.waitUntilShown("Generate again")
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a red door")
        rule.tapInView(hasText("Generate again"))
        rule.waitUntilShown("Edit prompt")
        // The stand-in server fills only the mask's light part: the middle row loses the photo where the stroke ran.
        rule.waitUntilTrue("the in-painted band in the result preview", 20000) {
            val preview = rule.onAllNodesWithContentDescription("Generated Image Preview")[0].captureToImage().asAndroidBitmap()
            val photoInRow = { y: Int -> (0 until preview.width).count { near(preview.getPixel(it, y), photo) } }
            val above = photoInRow(preview.height / 5)
            above > preview.width / 3 && photoInRow(preview.height / 2) < above * 0.8
        }
    }

    private val photo = Color.rgb(40, 190, 60)

    private fun near(a: Int, b: Int) =
        abs(Color.red(a) - Color.red(b)) < 12 && abs(Color.green(a) - Color.green(b)) < 12 && abs(Color.blue(a) - Color.blue(b)) < 12

    /**
     * A finger drawn sideways across the view from [x0] to [x1] at height [y] (the view's own coordinates), touching
     * the screen: the window hands the touches on from its top, through the drawer around the screens.
     */
    private fun stroke(view: GLView, x0: Float, x1: Float, y: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val start = android.os.SystemClock.uptimeMillis()
        rule.touchWindow(start, start, MotionEvent.ACTION_DOWN, at[0] + x0, at[1] + y)
        (1..10).forEach { rule.touchWindow(start, start + it * 16, MotionEvent.ACTION_MOVE, at[0] + x0 + (x1 - x0) * it / 10, at[1] + y) }
        rule.touchWindow(start, start + 176, MotionEvent.ACTION_UP, at[0] + x1, at[1] + y)
    }

    private fun glView(view: View): GLView? =
        view as? GLView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { glView(group.getChildAt(it)) } }
}
