package premium.dialog

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.mirator.aiart.ui.activity.ImagineActivity
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testing.asInstalledApp
import testing.reachHome
import testing.waitFor
import testing.waitUntilShown

/** J13: from the start, the home's PRO button opens the paywall with the store's prices; the store's stand-in leaves the purchase unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class BuyPremiumTest {
    val rule = createAndroidComposeRule<ImagineActivity>()

    @get:Rule
    val host = asInstalledApp(rule)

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
}
