/*
 * Handles AppLovin MAX rewarded-ad callbacks. Every callback tags the log with "Applovin Status"
 * and writes a debug entry, and most do nothing else. A displayed ad also records an
 * AdImpressionEvent on the tracker. A failed load hands AdLoadFailed.INSTANCE to the callback. A
 * granted reward first reports the ad's revenue to Adjust in USD and then hands
 * AdRewarded.INSTANCE to the callback.
 */
package ads;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import kotlin.jvm.functions.Function1;

import analytics.AnalyticsTracker;

import app.analytics2.AdImpressionEvent;

import app.logging.AdDebug;
import app.logging.AppLogger;

public final class AppLovinRewardedAdListener implements MaxRewardedAdListener {
    /**
     * Receives the outcome objects: this class passes it only AdLoadFailed.INSTANCE and
     * AdRewarded.INSTANCE, and ignores whatever it returns.
     */
    public final Function1 callback;
    public final AnalyticsTracker sink;

    public AppLovinRewardedAdListener(AnalyticsTracker analyticsTracker, Function1 callback) {
        this.sink = analyticsTracker;
        this.callback = callback;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        AppLogger.tag("Applovin Status");
        AdDebug.log();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        AppLogger.tag("Applovin Status");
        AdDebug.log();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        AppLogger.tag("Applovin Status");
        AdDebug.log();
        // One impression event is recorded per display, built with the string AppLovin.
        this.sink.track(new AdImpressionEvent("AppLovin"));
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        AppLogger.tag("Applovin Status");
        AdDebug.log();
    }

    @Override
    public void onAdLoadFailed(String str, MaxError maxError) {
        AppLogger.tag("Applovin Status");
        AdDebug.log();
        // Display failures stay log-only; a load failure is the only failure that reaches the
        // callback.
        this.callback.invoke(AdLoadFailed.INSTANCE);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        AppLogger.tag("Applovin Status");
        AdDebug.log();
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        AppLogger.tag("Applovin Status");
        AdDebug.log();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
        AppLogger.tag("Applovin Status");
        AdDebug.log();
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        AppLogger.tag("Applovin Status");
        if (maxAd != null) {
            maxAd.getRevenue();
        }
        AdDebug.log();
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");
        // With a null ad every field becomes null instead of throwing; the revenue is boxed into a
        // Double and always labelled USD.
        adjustAdRevenue.setRevenue(maxAd != null ? Double.valueOf(maxAd.getRevenue()) : null, "USD");
        adjustAdRevenue.setAdRevenueNetwork(maxAd != null ? maxAd.getNetworkName() : null);
        adjustAdRevenue.setAdRevenueUnit(maxAd != null ? maxAd.getAdUnitId() : null);
        adjustAdRevenue.setAdRevenuePlacement(maxAd != null ? maxAd.getPlacement() : null);
        Adjust.trackAdRevenue(adjustAdRevenue);
        // Runs after Adjust.trackAdRevenue, so the revenue report has already been handed over
        // even if the callback throws.
        this.callback.invoke(AdRewarded.INSTANCE);
    }
}
