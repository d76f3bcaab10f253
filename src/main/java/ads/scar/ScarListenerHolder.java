/*
 * Pairs an interstitial handler with a type-0 ScarAdListener that points back at this holder, plus
 * the AdLoadListener of the latest load.
 */
package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import scarapi.AdLoadListener;

public final class ScarListenerHolder {
    /**
     * Stays null until setListener runs; ScarAdListener checks for null before using it.
     */
    public AdLoadListener listener;
    public final ScarAdListener adListener = new ScarAdListener(this, 0);
    public final ScarInterstitialAdHandler handler;

    public ScarListenerHolder(ScarInterstitialAdHandler scarInterstitialAdHandler) {
        this.handler = scarInterstitialAdHandler;
    }

    public final ScarAdListener getAdListener() {
        return adListener;
    }

    public final void setListener(AdLoadListener listener) {
        this.listener = listener;
    }
}
