/*
 * Exercises the ad managers directly, without the app's screens. The test wires BillingManager,
 * PurchaseStore and SubscriptionState by hand under the three network managers and drives them
 * against a bare ComponentActivity. Outcomes are read from AdStandIn.shownAds, from the
 * Ad_Impression events in FirebaseAnalytics.loggedEvents, and from the statuses and rewards lists
 * that showRewarded's callbacks fill. After each call, a test idles the main looper so posted
 * callbacks run before it asserts. Tests set AdStandIn.noFill to make later loads come back empty,
 * and fill() clears it after every test.
 */
package ads

import analytics.AnalyticsTracker
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.billing.store.PurchaseState
import app.billing.store.PurchaseStore
import app.compose.ApplovinManager
import app.compose.ConsentManager
import app.compose.FacebookNetworkManager
import app.context.ContextFactory
import banners.BannerManager
import billing.BillingManager
import com.facebook.appevents.h_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Stack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.ads.AdStandIn
import subscription.SubscriptionState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: Activity

    // The managers as the DI builds them, over the purchase store (unpaid unless a test saves a purchase).
    private val billing = BillingManager(ContextFactory(context, 0))
    /**
     * One store and one SubscriptionState sit under all three managers, so a single savePurchase
     * turns every one of them paid.
     */
    private val store = PurchaseStore(context, PurchaseState(context, billing))
    private val subscription = SubscriptionState(store)
    private val applovin = ApplovinManager(subscription)
    private val google = ConsentManager(context, subscription)
    private val facebook = FacebookNetworkManager(subscription)
    private val analytics = AnalyticsTracker(context)

    /**
     * The callbacks append here in call order, so the tests can compare whole sequences such as
     * Loading then Succeeded.
     */
    private val statuses = ArrayList<Any?>()
    private val rewards = ArrayList<Any?>()

    @Before
    fun setUp() {
        // Makes ComponentActivity known to the shadow package manager before Robolectric builds
        // it.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        // setup() takes the activity through create, start and resume, so it is ready to host
        // dialogs and banners.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AdStandIn.shownAds.clear()
        FirebaseAnalytics.loggedEvents.clear()
    }

    @After
    fun fill() {
        // Runs after every test, even a failing one, so noFill never carries into the next test.
        AdStandIn.noFill = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun showRewarded() {
        // The first lambda collects into rewards and the second into statuses; the placement name
        // is passed as is.
        h_2.f(applovin, google, facebook, analytics, activity, "placement_generate_image_reward", { rewards.add(it) }, { statuses.add(it) })
        idle()
    }

    /**
     * The !! assumes every Ad_Impression event carries a bundle; ad_provider names the network
     * that showed the ad.
     */
    private fun impressions() = FirebaseAnalytics.loggedEvents.filter { it.first == "Ad_Impression" }.map { it.second!!.getString("ad_provider") }

    @Test
    fun rewardedAdGrantsAfterTheRewardCallback() {
        showRewarded()
        assertEquals(listOf(AdLoading, AdSucceeded), statuses)
        assertEquals(listOf<Any?>(AdRewarded), rewards)
        assertEquals(1, AdStandIn.shownAds.size)
        assertEquals(listOf("AppLovin"), impressions())
    }

    @Test
    fun failedLoadTakesTheFailurePath() {
        AdStandIn.noFill = true
        // The managers are initialized with noFill already set, so nothing is preloaded for the
        // show to fall back on.
        google.initializeAds()
        idle()
        showRewarded()
        assertEquals(listOf(AdLoading, AdFailed), statuses)
        assertTrue(rewards.isEmpty())
        assertTrue(AdStandIn.shownAds.isEmpty())

        val failures = ArrayList<Any>()
        // noFill also reaches the interstitial, which reports AdShowFailure exactly once and
        // records no shown ad.
        applovin.showInterstitial(activity, analytics) { failures.add(it) }
        idle()
        assertEquals(listOf<Any>(AdShowFailure), failures)
        assertTrue(AdStandIn.shownAds.isEmpty())
    }

    @Test
    fun whenMaxCannotLoadAnAdMobRewardedAdIsShown() {
        google.initializeAds()
        idle()
        // The initializer loads into this stack; exactly one ad is held before noFill is set, so
        // the show below can still use it.
        val loaded = ((google.adsInitializer!!.adUnits!![4] as List<*>)[1] as Stack<*>)
        assertEquals(1, loaded.size)
        AdStandIn.noFill = true
        showRewarded()
        assertEquals(listOf(AdLoading, AdSucceeded), statuses)
        assertEquals(listOf<Any?>(AdRewarded), rewards)
        // The shown ad's label carries an AdMob unit id, not a MAX one.
        assertTrue(AdStandIn.shownAds.single().startsWith("Rewarded ad (ca-app-pub"))
    }

    @Test
    fun interstitialIsShownAndTheAppContinuesWhenItCloses() {
        val failures = ArrayList<Any>()
        applovin.showInterstitial(activity, analytics) { failures.add(it) }
        idle()
        assertTrue(AdStandIn.shownAds.single().startsWith("Interstitial ad"))
        // The interstitial is asked of the AppLovin manager, yet the impression is logged under
        // GoogleAdmob.
        assertEquals(listOf("GoogleAdmob"), impressions())
        val placeholder = ShadowDialog.getLatestDialog()
        assertTrue(placeholder.isShowing)
        // Dismissing the placeholder dialog and idling clears interstitial.element without
        // reporting any failure.
        placeholder.dismiss()
        idle()
        assertNull(applovin.interstitial.element)
        assertTrue(failures.isEmpty())
    }

    @Test
    fun bannerAndNativeAdShowAsPlaceholders() {
        // Idling after building lets the BannerManager settle on the activity before showBanner.
        applovin.bannerManager = BannerManager(activity)
        idle()
        applovin.showBanner()
        assertTrue(texts(activity.window.decorView).any { it.startsWith("Banner ad") })

        google.initializeAds()
        idle()
        // Pops the native ad that initializeAds preloaded into the stack and checks its headline.
        val native = (((google.nativeAdLoader!!.adUnits[4]) as List<*>)[1] as Stack<*>).pop() as NativeAd
        assertEquals("Ad", native.headline)
    }

    @Test
    fun aPremiumUserSeesNoAds() {
        // From here on, every manager built over the store sees a paid user.
        store.savePurchase()
        applovin.bannerManager = BannerManager(activity)
        idle()
        applovin.showBanner()
        assertTrue(texts(activity.window.decorView).none { it.startsWith("Banner ad") })
        applovin.showInterstitial(activity, analytics) {}
        google.initializeAds()
        showRewarded()
        assertTrue(AdStandIn.shownAds.isEmpty())
        // For a paid user, initializeAds leaves adsInitializer null.
        assertNull(google.adsInitializer)
        // The reward the ad would have given is granted at once.
        assertEquals(listOf<Any?>(AdRewarded), rewards)
    }

    /**
     * Walks depth-first: a TextView yields its text, a ViewGroup yields its children's texts in
     * order, and any other view yields nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
