/*
 * Base for ads loaded from query info: load wraps the stored QueryInfo and the config's ad string
 * into an AdInfo, builds an AdRequest from it and hands it, with the listener, to the subclass's
 * loadAd. Without query info, it instead reports an a_2 built from the config to adHandler, so
 * loadAd never runs and the listener is never called.
 */
package ads.scar;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

import scarapi.AdLoadListener;
import scarapi.ScarAd;
import scarapi.ScarAdConfig;

public abstract class ScarAdLoader implements ScarAd {
    public final Context context;
    public final ScarAdConfig config;
    public final QueryInfo queryInfo;
    public final com.unity3d.scar.adapter.common.c_2 adHandler;

    public ScarAdLoader(Context context, ScarAdConfig config, QueryInfo queryInfo, com.unity3d.scar.adapter.common.c_2 adHandler) {
        this.context = context;
        this.config = config;
        this.queryInfo = queryInfo;
        this.adHandler = adHandler;
    }

    public final void load(AdLoadListener listener) {
        ScarAdConfig config = this.config;
        QueryInfo queryInfo = this.queryInfo;
        if (queryInfo != null) {
            AdInfo info = new AdInfo(queryInfo, config.getAdString());
            loadAd(new AdRequest.Builder().setAdInfo(info).build(), listener);
        } else {
            com.unity3d.scar.adapter.common.a_2 error = com.unity3d.scar.adapter.common.a_2.b(config);
            adHandler.handleError(error);
        }
    }

    /**
     * Called only from load, and only when queryInfo is non-null.
     */
    public abstract void loadAd(AdRequest adRequest, AdLoadListener listener);
}
