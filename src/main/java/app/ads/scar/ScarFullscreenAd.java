/*
 * Concrete full-screen ad that is either interstitial or rewarded, fixed by which handler type the
 * constructor receives. Each constructor sets adType and stores the matching listener in
 * loadCallback, which loadAd and showAd later cast back to that listener type. showAd presents
 * adObject on the given activity, or passes a value built from adConfig to errorHandler when
 * adObject is null.
 */
package app.ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import requests.RequestBuilderFactory;

import scarads.AdMetadata;

public final class ScarFullscreenAd extends ScarAdLoader {
    /**
     * 0 means interstitial and 1 means rewarded; any non-zero value takes the rewarded branches in
     * loadAd and showAd.
     */
    public final int adType;

    public ScarFullscreenAd(Context context, RequestBuilderFactory requestBuilderFactory, AdMetadata adConfig,
            com.unity3d.scar.adapter.common.c_2 errorHandler, ScarInterstitialAdHandler scarAdHandler) {
        super(context, adConfig, requestBuilderFactory, errorHandler);
        adType = 0;
        loadCallback = new ScarInterstitialListener(scarAdHandler, ScarFullscreenAd.this);
    }

    public ScarFullscreenAd(Context context, RequestBuilderFactory requestBuilderFactory, AdMetadata adConfig,
            com.unity3d.scar.adapter.common.c_2 errorHandler, ScarRewardedAdHandler scarAdHandler) {
        super(context, adConfig, requestBuilderFactory, errorHandler);

        adType = 1;
        loadCallback = new ScarRewardedListener(scarAdHandler, ScarFullscreenAd.this);
    }

    @Override
    public final void showAd(Activity activity) {
        com.unity3d.scar.adapter.common.c_2 errorHandler = this.errorHandler;
        AdMetadata adConfig = this.adConfig;

        switch (adType) {
            case 0:
                if (adObject == null) {
                    errorHandler.handleError(com.unity3d.scar.adapter.common.a_2.a(adConfig));
                    return;
                }
                InterstitialAd interstitialAd = (InterstitialAd) adObject;
                interstitialAd.show(activity);
                return;
            default:
                if (adObject == null) {
                    errorHandler.handleError(com.unity3d.scar.adapter.common.a_2.a(adConfig));
                    return;
                }
                RewardedAd rewardedAd = (RewardedAd) adObject;
                // Passes the same listener's rewardListener as the reward callback that
                // RewardedAd.show requires alongside the activity.
                rewardedAd.show(activity, ((ScarRewardedListener) loadCallback).rewardListener);
        }
    }
}
