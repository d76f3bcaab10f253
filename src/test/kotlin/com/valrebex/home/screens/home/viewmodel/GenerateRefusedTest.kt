/*
 * Drives the app under Robolectric from its start to the text-to-image home and checks three
 * Generate taps that end without a result image: an empty prompt, a prompt holding a listed word,
 * and a prompt sent to an address where nothing listens. Each test reaches the home, taps Generate
 * again through tapInView and then checks for the "Edit prompt" text. That text belongs to the
 * results screen, so its absence means the home kept the user.
 */
package com.valrebex.home.screens.home.viewmodel

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testing.asInstalledApp
import testing.dumpOnFailure
import testing.reachHome
import testing.waitFor
import testing.waitUntilShown
import testing.tapInView

/**
 * From the start: the prompts the home does not send to the generation server, and what the user sees instead;
 * and a generation server that can't be reached.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class GenerateRefusedTest {
    // No server listens on this loopback port; the refused prompts never reach it.
    init { System.setProperty("imagine.settingU", "http://127.0.0.1:1") }

    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun anEmptyPromptAsksForOne() = rule.dumpOnFailure {
        rule.reachHome()
        rule.tapInView(hasText("Generate again"))
        // The wait gives the tap's handling time to post its toast before the latest toast is
        // read.
        rule.waitFor(1500)
        assertEquals("Please enter a prompt", ShadowToast.getTextOfLatestToast())
        // No results screen opened, so no request was started.
        rule.onNodeWithText("Edit prompt").assertDoesNotExist()
    }

    @Test
    fun aPromptWithAWordOfTheProfanityListStaysOnTheHomeWithTheGuidelinesMessage() = rule.dumpOnFailure {
        rule.reachHome()
        // "nude" is a word of the settings file's profanity_list.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a Nude statue in a garden")
        rule.tapInView(hasText("Generate again"))
        rule.waitUntilShown("Some content in your prompt does not meet our")
        // After the message appears, a further 1.5 s lets any navigation that would follow take
        // place before the home is checked.
        rule.waitFor(1500)
        rule.onNodeWithText("Edit prompt").assertDoesNotExist()
    }

    @Test
    fun aServerThatCannotBeReachedLeavesTheResultsWithoutAnImage() = rule.dumpOnFailure {
        rule.reachHome()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a boat on a lake")
        rule.tapInView(hasText("Generate again"))
        rule.waitUntilShown("Edit prompt")
        // Eight seconds let the failed request to port 1 settle. The results screen stays open,
        // and the prompt text, which other tests wait for as the sign of a drawn result, never
        // appears.
        rule.waitFor(8000)
        rule.onNodeWithText("Edit prompt").assertExists()
        rule.onNodeWithText("a boat on a lake").assertDoesNotExist()
    }
}
