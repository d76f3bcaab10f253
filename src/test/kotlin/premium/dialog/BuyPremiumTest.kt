package premium.dialog

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.mirator.aiart.ui.activity.ImagineActivity
import org.junit.Assert.assertNotEquals
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testing.dumpOnFailure
import testing.generateFromHome
import testing.asPayingUser
import testing.reachHome
import testing.waitFor
import testing.waitUntilShown
import testing.waitUntilTrue

/** From the start, the home's PRO button opens the paywall with the store's prices; the store's stand-in leaves the purchase unpaid; a paid user's save has no watermark. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class BuyPremiumTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    /** Only for the test named so, the store's stand-in answers paid (a bought weekly subscription) from the start on. */
    @get:Rule
    val host = asPayingUser(rule) { test -> test.startsWith("aPaidUser") }

    @Test
    fun proButtonOpensThePaywallAndAPurchaseEndsUnpaid() {
        rule.reachHome()
        rule.onNodeWithText("PRO").performClick()
        rule.waitUntilShown("Billed yearly. Cancel anytime.")
        rule.onNodeWithText("Weekly").performClick()
        rule.waitUntilShown("Billed weekly. Cancel anytime.")
        rule.onNodeWithText("Continue").performClick()
        rule.waitFor(1500)
        assertNotEquals("Successfully Purchased", ShadowToast.getTextOfLatestToast())

        // The gates hold: the dialog closes and the home still offers the upgrade.
        rule.onNodeWithContentDescription("Close Icon").performClick()
        rule.waitFor(800)
        rule.onNodeWithText("PRO").assertExists()
    }

    @Test
    fun aPaidUserSavesWithoutTheWatermark() = rule.dumpOnFailure {
        rule.generateFromHome("a red barn at noon")
        rule.onNode(hasContentDescription("Save"), useUnmergedTree = true).performTouchInput { longClick() }
        rule.waitUntilTrue("the saved picture is shown") { rule.onAllNodes(hasContentDescription("Generated Image Preview")).fetchSemanticsNodes().isNotEmpty() }
        // The saved screen draws no watermark (nor its remove button, on the same condition), and the top bar offers no upgrade.
        rule.onNodeWithContentDescription("Watermark").assertDoesNotExist()
        rule.onNodeWithText("PRO").assertDoesNotExist()
    }
}
