package com.prinolix.melbera.ui.photo_lab_masking

import android.graphics.Color
import ai.prinolix.photoeditor.dravevel.view.GLView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.galleryPhoto
import testing.reachHome
import testing.waitUntilShown
import testing.waitUntilTrue

/** J5: the user picks a photo, crops it and reaches the masking screen (the GL brush needs a device; see the report). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class InPaintingTest {
    // The app's effects run on the main thread, as on a phone, also when the view model emits from its IO work.
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun aCroppedPhotoReachesTheMaskingScreen() {
        galleryPhoto("wall.png", Color.rgb(40, 190, 60))
        rule.reachHome()
        rule.onNodeWithContentDescription("tools_graph_route").performClick()
        rule.waitUntilShown("Erase")
        rule.onNodeWithText("Erase").performClick()
        rule.waitUntilShown("Add image")
        rule.onNodeWithText("Add image").performClick()
        rule.waitUntilTrue("the gallery shows the photo") { rule.onAllNodes(hasTestTag("gallery_item_wall.png")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("gallery_item_wall.png").performClick()
        rule.waitUntilShown("Next")
        rule.onNodeWithText("Next").performClick()
        // The masking screen opens on the cropped photo, with its brush size and its apply step.
        rule.waitUntilShown("Edit in mask")
        rule.onNodeWithText("Apply").assertExists()
        rule.onNodeWithText("Size").assertExists()
        assertTrue(glView(rule.activity.window.decorView) != null)
        // Painting stops here: the brush is attached by the GL renderer's setup, which needs EGL (see the report).
    }

    private fun glView(view: View): GLView? =
        view as? GLView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { glView(group.getChildAt(it)) } }
}
