/*
 * Turns the stored query info and ad string into an ad request and hands it to a subclass to load.
 * If there is no query info, the error handler gets the error instead. The context, config, query
 * info and error handler are fixed at construction and shared with subclasses, which supply only
 * loadWithRequest.
 */
package ads.scar2;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.a_2;
import com.unity3d.scar.adapter.common.c_2;

import scaradapter.AdConfig;
import scaradapter.AdLoadListener;
import scaradapter.AdLoader;

public abstract class ScarAdLoaderBase implements AdLoader {

    public final Context context;

    public final AdConfig adConfig;

    public final QueryInfo queryInfo;

    public final c_2 errorHandler;

    public ScarAdLoaderBase(Context context, AdConfig adConfig,
                     QueryInfo queryInfo, c_2 errorHandler) {
        this.context = context;
        this.adConfig = adConfig;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }

    public final void loadAd(AdLoadListener listener) {
        if (queryInfo != null) {
            AdInfo adInfo = new AdInfo(queryInfo, adConfig.getAdString());
            AdRequest request = new AdRequest.Builder().setAdInfo(adInfo).build();
            loadWithRequest(request, listener);
        } else {
            // In this branch no request is built and the listener is not used; only the error
            // handler is told.
            a_2 error = a_2.b(adConfig);
            errorHandler.handleError(error);
        }
    }

    public abstract void loadWithRequest(AdRequest request, AdLoadListener listener);
}
