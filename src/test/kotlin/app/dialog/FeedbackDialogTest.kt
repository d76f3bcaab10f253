package app.dialog

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.google.firebase.analytics.FirebaseAnalytics
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.asInstalledApp
import testing.dumpOnFailure
import testing.generateFromHome
import testing.waitFor

/** From the start, a result is rated down with a reason; the dialog closes and its events reach the analytics record. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class FeedbackDialogTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun aResultRatedDownWithAReasonSendsItsEventsAndCloses() = rule.dumpOnFailure {
        rule.generateFromHome("a lighthouse at dusk")
        FirebaseAnalytics.loggedEvents.clear()
        // The feedback button sits at the preview's top-end corner.
        rule.onNode(hasContentDescription("Generated Image Preview"), useUnmergedTree = true)
            .performTouchInput { click(Offset(width - 33f, 25f)) }
        rule.waitFor(1000)
        // The pair reads Accurate / Inaccurate.
        rule.onNodeWithTag("agree").assert(hasText("Accurate"))
        rule.onNodeWithTag("disagree").performClick()
        rule.waitFor(800)
        // With no reason chosen, Submit is disabled.
        rule.onNodeWithText("Submit feedback").assertIsNotEnabled()
        rule.onNodeWithText("Result is not accurate").performClick()
        rule.onNodeWithText("Submit feedback").performClick()
        rule.waitFor(800)

        assertEquals(0, rule.onAllNodes(isDialog()).fetchSemanticsNodes().size)
        // The preview's toast says so once, and fades away.
        rule.onNodeWithText("Feedback Submitted!").assertExists()
        val expected = listOf("Txt_Rs_Feedback_icon", "Txt_RS_Feedback_Icon", "Result_not_accurate", "Feedback_Submit")
        assertEquals(expected, FirebaseAnalytics.loggedEvents.map { it.first })
        rule.waitFor(3000)
        rule.onNodeWithText("Feedback Submitted!").assertDoesNotExist()
        // The answer marks the image: the preview's top half no longer holds the feedback button's icon.
        val preview = rule.onNode(hasContentDescription("Generated Image Preview"), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        val icons = rule.onAllNodes(hasContentDescription(""), useUnmergedTree = true).fetchSemanticsNodes()
        assertTrue(icons.none { preview.contains(it.boundsInRoot.center) && it.boundsInRoot.center.y < preview.center.y })
    }
}
