package selectstyle

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import testing.waitFor
import testing.waitUntilShown

/** J8: from the home, the style picker selects a free style; a premium style asks an unpaid user for premium. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SelectStyleTest {
    val rule = createAndroidComposeRule<ImagineActivity>()

    @get:Rule
    val host = asInstalledApp(rule)

    private fun openStyles() {
        rule.reachHome()
        rule.onNodeWithText("Select style").performClick()
        rule.waitUntilShown("REALISTIC")
    }

    @Test
    fun aFreeStylePickedInTheSheetIsSelectedOnTheHome() {
        openStyles()
        rule.onNodeWithText("REALISTIC").performClick()
        rule.waitFor(1500)
        rule.onNodeWithText("Realistic").assertIsDisplayed()
        assertTrue(rule.onAllNodesWithText("Select style").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aPremiumStyleAsksAnUnpaidUserForPremium() {
        openStyles()
        rule.onNodeWithText("OIL PAINTING").performClick()
        rule.waitUntilShown("Continue")
        assertTrue(rule.onAllNodesWithText("Select style").fetchSemanticsNodes().isNotEmpty())
    }
}
