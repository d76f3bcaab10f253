/*
 * On a native ad load failure, calls the ADS_INFO tag and error hooks, then asks the owning
 * LoggingNativeAdLoader to try the ad unit one index lower, using the same Context.
 */
package ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.logging.AdDebug;
import app.logging.AppLogger;

public final class LoggingAdListener extends AdListener {
    public final LoggingNativeAdLoader loader;
    public final int index;
    public final Context context;

    public LoggingAdListener(LoggingNativeAdLoader loader, int index, String adUnitId, Context context) {
        this.loader = loader;
        this.index = index;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AppLogger.tag("ADS_INFO");
        String errorMessage = error.getMessage();
        AdDebug.logError();

        // Stepping down by one walks toward unit 0. From index 0 this passes -1, which
        // loadNativeAd returns on without a request, so the chain ends.
        int nextIndex = index - 1;
        loader.loadNativeAd(nextIndex, context);
    }
}
