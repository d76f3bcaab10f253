package com.mirator.aiart

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.mirator.aiart.ui.activity.ImagineActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.reachHome

/** J1: from the program's start, the splash loads the remote settings and hands over to the text-to-image home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartTest {
    val rule = createAndroidComposeRule<ImagineActivity>()

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun splashHandsOverToTheTextToImageHome() {
        rule.reachHome()
        rule.onNodeWithText("Text to Image").assertIsDisplayed()
        rule.onNodeWithText("Prompt").assertIsDisplayed()
        // The splash's progress bar is gone with it.
        assertTrue(rule.onAllNodesWithText("Imagine").fetchSemanticsNodes().none { it.boundsInRoot.top > 200f })
    }
}
