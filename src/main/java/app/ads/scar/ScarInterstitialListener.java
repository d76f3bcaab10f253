/*
 * Interstitial event listener that ties a ScarInterstitialAdHandler to its ScarFullscreenAd and
 * owns the callback objects given to the ad library; ScarAdLoader passes loadListener to
 * InterstitialAd.load, and each callback receives this listener.
 */
package app.ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import listeners.AdEventListener;
import listeners.InterstitialLoadCallback;
import listeners.ShowCallback;

public final class ScarInterstitialListener extends AdEventListener {
    public final ScarInterstitialAdHandler handler;
    public final ScarFullscreenAd adapter;
    public final InterstitialLoadCallback loadListener = new InterstitialLoadCallback(this, 1);
    public final ShowCallback showListener = new ShowCallback(this, 2);

    public ScarInterstitialListener(ScarInterstitialAdHandler scarAdHandler, ScarFullscreenAd scarInterstitialAd) {
        super(1);
        this.handler = scarAdHandler;
        this.adapter = scarInterstitialAd;
    }
}
