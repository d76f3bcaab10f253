package ads

import android.os.Looper
import android.view.View
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.firebase.analytics.FirebaseAnalytics
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.ads.AdStandIn
import testing.asPayingUser
import testing.generateFromHome
import testing.reachHome
import testing.waitFor
import testing.waitUntilShown

/** J14: from the start, an unpaid user's Generate shows the full-screen ad's placeholder before the results; the banner shows, for a paid user not. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AdOnGenerateTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asPayingUser(rule) { test -> test.startsWith("aPaidUser") }

    @Test
    fun generateShowsTheAdPlaceholder() {
        AdStandIn.shownAds.clear()
        FirebaseAnalytics.loggedEvents.clear()
        rule.reachHome()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a lighthouse on a cliff at night")
        rule.waitFor(500)
        rule.onNodeWithText("Generate", substring = true).performClick()
        val end = System.currentTimeMillis() + 15000
        val rewarded = { FirebaseAnalytics.loggedEvents.any { it.first.endsWith("HS_Generate_Ad_Try_Success_On_0") } }
        while ((AdStandIn.shownAds.isEmpty() || !rewarded()) && System.currentTimeMillis() < end) {
            rule.waitFor(200)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(AdStandIn.shownAds.toString(), AdStandIn.shownAds.isNotEmpty())
        // The stand-in's reward reached the home's ad handler (HandleActionContinuation).
        assertTrue(rewarded())
    }

    @Test
    fun anAdThatFailsToLoadIsCountedAndTheResultsStillCome() {
        AdStandIn.noFill = true
        AdStandIn.shownAds.clear()
        FirebaseAnalytics.loggedEvents.clear()
        try {
            rule.generateFromHome("a lighthouse on a cliff at night")
        } finally {
            AdStandIn.noFill = false
        }
        assertTrue(AdStandIn.shownAds.toString(), AdStandIn.shownAds.none { it.startsWith("Rewarded") })
        assertTrue(FirebaseAnalytics.loggedEvents.any { it.first.endsWith("HS_Generate_Ad_Try_Failed_On_0") })
    }

    @Test
    fun theBannerShowsAtTheStart() {
        rule.reachHome()
        assertTrue(banners().single().isShown)
    }

    @Test
    fun aPaidUserSeesNoBanner() {
        rule.reachHome()
        assertTrue(banners().isEmpty())
    }

    @Test
    fun generateMoreOffersToUnlockWithAnAd() {
        rule.generateFromHome("a fox in the snow")
        rule.onNodeWithText("Generate again").performClick()
        rule.waitUntilShown("Watch ad")
    }

    private fun banners() = ArrayList<View>().also {
        rule.activity.window.decorView.findViewsWithText(it, "Banner ad", View.FIND_VIEWS_WITH_TEXT)
    }
}
