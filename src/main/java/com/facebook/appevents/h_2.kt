package com.facebook.appevents

import ads.AdFailed
import ads.AdLoadFailed
import ads.AdLoading
import ads.AdRewarded
import ads.AdSucceeded
import ads.AppLovinRewardedAdListener
import ads.rewarded.RewardedAdManager
import analytics.AnalyticsTracker
import android.app.Activity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.compose.ApplovinManager
import app.compose.ConsentManager
import app.compose.FacebookNetworkManager
import app.imagine.ui.AppThemeBottomSheetItem
import app.imagine.ui.AppThemeBottomSheetState
import app.imagine.ui.AppThemeSheetContent
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.Stack

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
object h_2 {
    // ---- premium: the app-theme sheet and the rewarded ad ----

    /**
     * Hosts the app-theme bottom sheet (Dark, Light, System) while [state] says it is visible;
     * a choice goes to [onOptionSelected], closing the sheet to [onDismiss].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun a(
        state: AppThemeBottomSheetState,
        onOptionSelected: (AppThemeBottomSheetItem) -> Unit,
        onDismiss: () -> Unit
    ) {
        if (!state.sheetVisible) return
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
            AppThemeSheetContent(state, onOptionSelected, onDismiss, sheetState.currentValue)
        }
    }

    /**
     * Shows a rewarded ad at [placement]: the AppLovin MAX one, or when it can't load an AdMob one
     * already loaded. [onStatus] hears AdLoading, then AdSucceeded or AdFailed; [onRewarded] gets
     * AdRewarded once the user has earned the reward. A user with premium is rewarded without an ad.
     */
    @JvmStatic
    fun f(
        applovinManager: ApplovinManager,
        googleManager: ConsentManager,
        facebookNetworkManager: FacebookNetworkManager,
        analytics: AnalyticsTracker,
        activity: Activity?,
        placement: String,
        onRewarded: (Any?) -> Any?,
        onStatus: (Any?) -> Any?
    ) {
        if (applovinManager.subscriptionState.isAdFree()) {
            onRewarded(AdRewarded)
            return
        }
        if (activity == null) {
            onStatus(AdFailed)
            return
        }
        onStatus(AdLoading)
        applovinManager.showRewarded(activity, placement, AppLovinRewardedAdListener(analytics) { state ->
            when (state) {
                AdRewarded -> {
                    onStatus(AdSucceeded)
                    onRewarded(AdRewarded)
                }
                AdLoadFailed -> showGoogleRewarded(googleManager.adsInitializer, activity, onRewarded, onStatus)
            }
            Unit
        })
    }

    /** Shows the newest AdMob rewarded ad loaded by [manager], or reports AdFailed when none is. */
    private fun showGoogleRewarded(
        manager: RewardedAdManager?,
        activity: Activity,
        onRewarded: (Any?) -> Any?,
        onStatus: (Any?) -> Any?
    ) {
        val stacks = manager?.adUnits.orEmpty().map { (it as List<*>)[1] as Stack<*> }
        val ad = stacks.lastOrNull { it.isNotEmpty() }?.pop() as RewardedAd?
        if (ad == null) {
            onStatus(AdFailed)
            return
        }
        ad.show(activity) {
            onStatus(AdSucceeded)
            onRewarded(AdRewarded)
        }
        manager?.loadAd(manager.adUnits!!.size - 1, activity)
    }
}
