/*
 * Drives ImagineActivity under Robolectric through the home's Generate flow and checks the ad side
 * of it. It checks that AdStandIn records a shown ad and FirebaseAnalytics logs the matching
 * success or failure event, that the banner view sits below the results screens without covering
 * their buttons, and that a paying user gets no banner. Tests drive the activity through rule,
 * which is handed to asPayingUser; the lambda given there is true only for names starting with
 * aPaidUser, which here means only aPaidUserSeesNoBanner. AdStandIn.shownAds, AdStandIn.noFill and
 * FirebaseAnalytics.loggedEvents are static, so tests that read them clear or reset them first.
 */
package ads

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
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
import testing.touchWindow
import testing.waitFor
import testing.waitUntilShown
import testing.tapInView

/** From the start, an unpaid user's Generate shows the full-screen ad's placeholder before the results; the banner shows below the screens, for a paid user not. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AdOnGenerateTest {
    /**
     * This is not a rule on its own; host wraps it. With a StandardTestDispatcher, queued
     * coroutines do not run at once, so the tests wait and idle to let the app's work happen.
     */
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asPayingUser(rule) { test -> test.startsWith("aPaidUser") }

    @Test
    fun generateShowsTheAdPlaceholder() {
        // Both records outlive a test, so they are cleared here; otherwise leftovers from an
        // earlier test could satisfy the checks below.
        AdStandIn.shownAds.clear()
        FirebaseAnalytics.loggedEvents.clear()
        rule.reachHome()
        // The first node with a set-text action is the prompt field.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("a lighthouse on a cliff at night")
        rule.waitFor(500)
        rule.tapInView(hasText("Generate", substring = true))
        // The polling loop below gets a 15-second wall-clock deadline.
        val end = System.currentTimeMillis() + 15000
        // This is a lambda rather than a value, so each pass rereads the events logged since the
        // tap.
        val rewarded = { FirebaseAnalytics.loggedEvents.any { it.first.endsWith("HS_Generate_Ad_Try_Success_On_0") } }
        // The loop runs until both an ad is shown and the success event is logged, or until the
        // deadline. If the ad shows after 2 s but the event only comes at 3 s, it keeps looping
        // until 3 s.
        while ((AdStandIn.shownAds.isEmpty() || !rewarded()) && System.currentTimeMillis() < end) {
            rule.waitFor(200)
            // Runs the main-looper tasks posted during the wait, such as ad callbacks, before the
            // next check.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The message is the recorded list, so a failure shows what was shown.
        assertTrue(AdStandIn.shownAds.toString(), AdStandIn.shownAds.isNotEmpty())
        // The stand-in's reward reached the home's ad handler (HandleActionContinuation).
        assertTrue(rewarded())
    }

    @Test
    fun anAdThatFailsToLoadIsCountedAndTheResultsStillCome() {
        // Set before generating; the finally block clears it even if generateFromHome throws, so
        // later tests start with fills.
        AdStandIn.noFill = true
        AdStandIn.shownAds.clear()
        FirebaseAnalytics.loggedEvents.clear()
        try {
            rule.generateFromHome("a lighthouse on a cliff at night")
        } finally {
            AdStandIn.noFill = false
        }
        // Only rewarded entries are ruled out; other kinds of ad recorded during the flow still
        // pass.
        assertTrue(AdStandIn.shownAds.toString(), AdStandIn.shownAds.none { it.startsWith("Rewarded") })
        assertTrue(FirebaseAnalytics.loggedEvents.any { it.first.endsWith("HS_Generate_Ad_Try_Failed_On_0") })
    }

    @Test
    fun theBannerShowsAtTheStartBelowTheScreens() {
        rule.generateFromHome("a fox in the snow")
        // single() fails if no banner view is found or if more than one is.
        val banner = banners().single()
        assertTrue(banner.isShown)
        // getLocationInWindow fills [x, y], so index 1 is the banner's top edge in window pixels.
        val bannerTop = IntArray(2).also { banner.getLocationInWindow(it) }[1]
        // The saved screen's "Create another" ends above the banner, and a finger on it there takes the user on (up, to the results).
        rule.onNode(hasContentDescription("Save"), useUnmergedTree = true).performTouchInput { longClick() }
        rule.waitUntilShown("Create another", 60000)
        val node = rule.onNodeWithText("Create another").fetchSemanticsNode()
        // Its whole height: boundsInWindow would leave out what the screen clips.
        val button = Rect(node.positionInWindow, node.size.toSize())
        // Passes when the button's bottom is at or above the banner's top, for example a bottom of
        // 1500 against a banner top of 1600.
        assertTrue("$button over the banner at $bannerTop", button.bottom <= bannerTop)
        // Both events share one down time, and the up comes 50 ms after the down, both at the
        // button's centre. They go to the window, so the view that is really on top at that point
        // receives them.
        val start = SystemClock.uptimeMillis()
        rule.touchWindow(start, start, MotionEvent.ACTION_DOWN, button.center.x, button.center.y)
        rule.touchWindow(start, start + 50, MotionEvent.ACTION_UP, button.center.x, button.center.y)
        // Only a touch that reached the button leaves the saved screen, so "Edit prompt" shows and
        // "Create another" is gone.
        rule.waitUntilShown("Edit prompt")
        rule.onNodeWithText("Create another").assertDoesNotExist()
    }

    @Test
    fun aPaidUserSeesNoBanner() {
        rule.reachHome()
        assertTrue(banners().isEmpty())
    }

    @Test
    fun generateMoreOffersToUnlockWithAnAd() {
        rule.generateFromHome("a fox in the snow")
        // For the unpaid user, another generation is offered behind an ad.
        rule.onNodeWithText("Generate again").performClick()
        rule.waitUntilShown("Watch ad")
    }

    /**
     * findViewsWithText adds to the list every view under the decor view whose text contains
     * "Banner ad", ignoring case.
     */
    private fun banners() = ArrayList<View>().also {
        rule.activity.window.decorView.findViewsWithText(it, "Banner ad", View.FIND_VIEWS_WITH_TEXT)
    }
}
