package ads

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.mirator.aiart.ui.activity.ImagineActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.ads.AdStandIn
import testing.asInstalledApp
import testing.reachHome
import testing.waitFor

/** J14: from the start, an unpaid user's Generate shows the full-screen ad's placeholder before the results. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AdOnGenerateTest {
    val rule = createAndroidComposeRule<ImagineActivity>()

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun generateShowsTheAdPlaceholder() {
        AdStandIn.shownAds.clear()
        rule.reachHome()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a lighthouse on a cliff at night")
        rule.waitFor(500)
        rule.onNodeWithText("Generate", substring = true).performClick()
        val end = System.currentTimeMillis() + 15000
        while (AdStandIn.shownAds.isEmpty() && System.currentTimeMillis() < end) {
            rule.waitFor(200)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(AdStandIn.shownAds.toString(), AdStandIn.shownAds.isNotEmpty())
    }
}
