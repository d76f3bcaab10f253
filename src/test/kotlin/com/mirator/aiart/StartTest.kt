/*
 * Starts ImagineActivity on a 411x891dp Robolectric device and follows the splash either to the
 * home or to its error. The outer rule acts only on tests whose name starts with
 * "withoutTheSettingsFile": it points the FirebaseRemoteConfig file property at a path with no
 * file. In every case it clears that property once the test ends. The compose rule runs inside
 * that rule through asInstalledApp, so the property is already set when the activity starts.
 */
package com.mirator.aiart

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mirator.aiart.ui.activity.ImagineActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runners.model.Statement
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.reachHome
import testing.waitFor
import testing.waitUntilShown

/** From the program's start, the splash loads the remote settings and hands over to the text-to-image home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartTest {
    /**
     * Not annotated as a rule itself; the chain below runs it innermost, after the property has
     * been set.
     */
    val rule = createAndroidComposeRule<ImagineActivity>()

    /** A start named "withoutTheSettingsFile..." finds no settings file: the remote-config stand-in reads a path where none is. */
    @get:Rule
    val host: RuleChain = RuleChain.outerRule { base, description ->
        object : Statement() {
            override fun evaluate() {
                if (description.methodName.startsWith("withoutTheSettingsFile")) {
                    System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, "no-such-dir/remote_config.json")
                }
                // Clearing the property in finally means a failed test cannot leave later tests in
                // the same JVM reading the missing path.
                try { base.evaluate() } finally { System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY) }
            }
        }
    }.around(asInstalledApp(rule))

    @Test
    fun splashHandsOverToTheTextToImageHome() {
        rule.reachHome()
        rule.onNodeWithText("Text to Image").assertIsDisplayed()
        rule.onNodeWithText("Prompt").assertIsDisplayed()
        // The splash's progress bar is gone with it.
        assertTrue(rule.onAllNodesWithText("Imagine").fetchSemanticsNodes().none { it.boundsInRoot.top > 200f })
    }

    @Test
    fun withoutTheSettingsFileTheSplashShowsItsErrorAndTryAgainGoesOnOnceTheFileIsBack() {
        rule.waitUntilShown("An unknown error occurred")
        // Waiting 3 s past the error shows that the splash does not move on to the home by itself.
        rule.waitFor(3000)
        rule.onNodeWithText("Text to Image").assertDoesNotExist()
        // With the property cleared, the retry reads the default settings file.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
        // The unmerged tree is searched because the text can sit merged inside its button's node.
        rule.onNodeWithText("Try again", useUnmergedTree = true).performClick()
        rule.waitUntilShown("Text to Image")
        rule.onNodeWithText("An unknown error occurred").assertDoesNotExist()
    }
}
