/*
 * Interstitial ad built on ScarAdLoader: the constructor creates an InterstitialAd bound to the
 * config's ad unit id and a ScarListenerHolder around the interstitial handler. loadAd wires that
 * holder's listener into the ad before each load, and show displays the ad only once it reports
 * loaded.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import scarapi.AdLoadListener;
import scarapi.ScarAdConfig;

public final class ScarInterstitialAd extends ScarAdLoader {
    public final InterstitialAd interstitialAd;
    public final ScarListenerHolder listenerHolder;

    public ScarInterstitialAd(Context context, QueryInfo queryInfo, ScarAdConfig config, com.unity3d.scar.adapter.common.c_2 adHandler, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, config, queryInfo, adHandler);
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(config.getAdUnitId());
        this.interstitialAd = interstitialAd;
        this.listenerHolder = new ScarListenerHolder(scarInterstitialAdHandler);
    }

    @Override
    public final void show(Activity activity) {
        InterstitialAd interstitialAd = this.interstitialAd;
        // Calling show before a load has completed displays nothing; an a_2 built from the config
        // goes to adHandler instead.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            com.unity3d.scar.adapter.common.a_2 error = com.unity3d.scar.adapter.common.a_2.a(this.config);
            this.adHandler.handleError(error);
        }
    }

    @Override
    public final void loadAd(AdRequest adRequest, AdLoadListener listener) {
        ScarListenerHolder scarListenerHolder = this.listenerHolder;
        ScarAdListener adListener = scarListenerHolder.getAdListener();
        InterstitialAd interstitialAd = this.interstitialAd;
        interstitialAd.setAdListener(adListener);
        // The load listener is stored before loadAd runs so that the onAdLoaded callback finds it;
        // each load replaces the previous listener.
        scarListenerHolder.setListener(listener);
        interstitialAd.loadAd(adRequest);
    }
}
