/*
 * Shared load path for full-screen ads. It holds the context, ad metadata, request-builder
 * factory, error handler and a per-type event listener. loadAd builds an AdRequest carrying the
 * metadata's ad string and hands it to InterstitialAd.load or RewardedAd.load. A subclass must set
 * loadCallback before loadAd runs, and the object must be a ScarFullscreenAd or the cast in loadAd
 * throws.
 */
package app.ads.scar;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import listeners.AdEventListener;

import requests.RequestBuilderFactory;

import scarads.AdLoadListener;
import scarads.AdMetadata;
import scarads.ScarAd;

public abstract class ScarAdLoader implements ScarAd {
    public final Context context;
    public final AdMetadata adConfig;
    public final RequestBuilderFactory requestBuilderFactory;
    public final com.unity3d.scar.adapter.common.c_2 errorHandler;
    /**
     * Holds the ad that showAd presents; showAd casts it according to adType and calls
     * errorHandler instead while it is null.
     */
    public Object adObject;
    public AdEventListener loadCallback;

    public ScarAdLoader(Context context, AdMetadata adConfig, RequestBuilderFactory requestBuilderFactory,
            com.unity3d.scar.adapter.common.c_2 errorHandler) {
        this.context = context;
        this.adConfig = adConfig;
        this.requestBuilderFactory = requestBuilderFactory;
        this.errorHandler = errorHandler;
    }

    public final void loadAd(AdLoadListener showListener) {
        String str = adConfig.adString;

        AdRequest.Builder adRequestBuilder = requestBuilderFactory.newBuilder();
        AdRequest adRequest = adRequestBuilder.setAdString(str).build();

        // Registers the caller's listener on loadCallback before the load starts, so it is in
        // place for any callback the load fires.
        loadCallback.setLoadListener(showListener);
        ScarFullscreenAd scarAdapter = (ScarFullscreenAd) this;

        Context context = scarAdapter.context;
        AdMetadata metadata = scarAdapter.adConfig;

        // adType 0 loads an interstitial, anything else a rewarded ad
        switch (scarAdapter.adType) {
            case 0:
                InterstitialAd.load(context, metadata.adUnitId, adRequest, ((ScarInterstitialListener) scarAdapter.loadCallback).loadListener);
                return;
            default:
                RewardedAd.load(context, metadata.adUnitId, adRequest, ((ScarRewardedListener) scarAdapter.loadCallback).dismissListener);
        }
    }
}
