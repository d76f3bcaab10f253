package app.bottomsheet

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import com.mirator.aiart.ui.activity.ImagineActivity
import java.net.URL
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asPayingUser
import testing.dumpOnFailure
import testing.generationServerUrl
import testing.reachHome
import testing.tapInView
import testing.waitFor
import testing.waitUntilShown

/**
 * From the start, the home's "Advanced settings" row opens a switch for each setting the home can show; a
 * subscriber's switches show their sections at once and at the next start, unpaid ones ask for premium.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AdvanceSettingsSheetTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asPayingUser(rule) { test -> test.startsWith("aSubscriber") }

    @Test
    fun aSubscribersSeedAndStepsShowOnTheHomeAndStay() = rule.dumpOnFailure {
        rule.reachHome()
        rule.onNodeWithText("Fast").assertDoesNotExist()
        openSheet()
        switch("Seed")
        switch("Steps")
        rule.onNode(isToggleable() and hasText("Seed")).assertIsOn()
        closeSheet()
        // The steps slider (Fast ... Quality) and the seed field show on the home; the seed goes with the request.
        rule.onNodeWithText("Fast").assertExists()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a lantern on a pier")
        // The seed section is the home's last text field; the box beside Fix keeps the typed seed for the request.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("4242")
        rule.onNodeWithText("Fix").performTouchInput { click(Offset(width + 24f, centerY)) }
        rule.tapInView(hasText("Generate again"))
        rule.waitUntilShown("Edit prompt")
        rule.waitUntilShown("a lantern on a pier", 60000)
        val received = URL("$generationServerUrl/received").readText().lines()
        assertTrue(received.toString(), "seed=4242" in received)
        // A new start: the home reads the stored switches.
        rule.activityRule.scenario.close()
        ActivityScenario.launch(ImagineActivity::class.java).use {
            rule.reachHome()
            rule.onNodeWithText("Fast").assertExists()
            rule.onNodeWithText("Fix").assertExists()
        }
    }

    @Test
    fun anUnpaidUsersSwitchAsksForPremium() = rule.dumpOnFailure {
        rule.reachHome()
        openSheet()
        switch("Seed")
        rule.waitUntilShown("Cancel anytime")
        rule.onNodeWithText("Fix").assertDoesNotExist()
    }

    private fun openSheet() {
        rule.tapInView(hasText("Advanced settings"))
        rule.waitUntilShown("Advanced Settings")
    }

    private fun switch(setting: String) {
        rule.onNode(isToggleable() and hasText(setting)).performClick()
        rule.waitFor(300)
    }

    /** A tap on the dimmed screen above the sheet closes it. */
    private fun closeSheet() {
        rule.onAllNodes(isRoot()).onLast().performTouchInput { click(Offset(centerX, 40f)) }
        rule.waitFor(800)
        rule.onNodeWithText("Advanced Settings").assertDoesNotExist()
    }
}
