/*
 * Loads and shows one interstitial ad through the request path in the base class. The ad object is
 * created once per loader with the config's ad unit id, and a listener holder wrapping the
 * interstitial handler relays its events. show only displays the ad once a load through
 * loadWithRequest has finished; otherwise it reports through the error handler.
 */
package ads.scar2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.a_2;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import scaradapter.AdConfig;
import scaradapter.AdLoadListener;

public final class ScarInterstitialLoader extends ScarAdLoaderBase {

    public final InterstitialAd interstitialAd;

    public final ScarListenerHolder listenerHolder;

    public ScarInterstitialLoader(Context context, QueryInfo queryInfo,
                                  AdConfig adConfig,
                                  c_2 errorHandler,
                                  ScarInterstitialAdHandler handler) {
        super(context, adConfig, queryInfo, errorHandler);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adConfig.getAdUnitId());
        listenerHolder = new ScarListenerHolder(handler);
    }

    @Override
    public final void show(Activity activity) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            a_2 error = a_2.a(adConfig);
            errorHandler.handleError(error);
        }
    }

    @Override
    public final void loadWithRequest(AdRequest request, AdLoadListener listener) {
        // The holder's ad listener is attached and the caller's listener stored before loadAd
        // runs, so both are in place when the load begins.
        this.interstitialAd.setAdListener(listenerHolder.getAdListener());
        listenerHolder.setListener(listener);
        interstitialAd.loadAd(request);
    }
}
