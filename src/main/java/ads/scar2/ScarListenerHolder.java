/*
 * Keeps the interstitial handler, the latest load listener and one ad listener made once with a
 * reference back to this holder. setListener replaces only the load listener.
 */
package ads.scar2;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import ads.scar.ScarAdListener;

import scaradapter.AdLoadListener;

public final class ScarListenerHolder {

    public AdLoadListener listener;

    public final ScarAdListener adListener = new ScarAdListener(this, 1);

    public final ScarInterstitialAdHandler handler;

    public ScarListenerHolder(ScarInterstitialAdHandler handler) {
        this.handler = handler;
    }

    public final ScarAdListener getAdListener() {
        return adListener;
    }

    public final void setListener(AdLoadListener listener) {
        this.listener = listener;
    }
}
