/*
 * Keeps five native ad units, each paired with a stack of loaded ads, and requests ads through a
 * fallback chain that starts at the last unit. Each request wires a LoggingNativeAdListener that
 * pushes successes onto the unit's stack, and a LoggingAdListener that calls loadNativeAd one
 * index lower on failure. The chain stops at the first success or after unit 0 fails.
 */
package ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

import app.logging.AdDebug;
import app.logging.AppLogger;

public final class LoggingNativeAdLoader {
    /**
     * Each element is a two-item list with the unit ID string at position 0 and its Stack at
     * position 1. loadNativeAd casts by these positions.
     */
    public ArrayList adUnits;

    public LoggingNativeAdLoader(Context context) {
        this.adUnits = new ArrayList();
        
        // Initialize the list with pairs of [AdUnitId, Stack_of_Ads]
        adUnits.add(0, new ArrayList(Arrays.asList("ADMOB_LOGGED_NATIVE_AD_UNIT_ID_0", new Stack())));
        adUnits.add(1, new ArrayList(Arrays.asList("ADMOB_LOGGED_NATIVE_AD_UNIT_ID_1", new Stack())));
        adUnits.add(2, new ArrayList(Arrays.asList("ADMOB_LOGGED_NATIVE_AD_UNIT_ID_2", new Stack())));
        adUnits.add(3, new ArrayList(Arrays.asList("ADMOB_LOGGED_NATIVE_AD_UNIT_ID_3", new Stack())));
        adUnits.add(4, new ArrayList(Arrays.asList("ADMOB_LOGGED_NATIVE_AD_UNIT_ID_4", new Stack())));

        // Starting at 4 allows at most five requests per chain, tried in the order 4, 3, 2, 1, 0.
        // A call with -1 then stops.
        loadNativeAd(4, context);
    }

    public final void loadNativeAd(int index, Context context) {
        if (index < 0) {
            return;
        }
        if (adUnits.size() < index) {
            AppLogger.tag("ERROR");
            AdDebug.logError();
        }

        ArrayList config = (ArrayList) adUnits.get(index);
        String adUnitId = (String) config.get(0);
        Stack targetStack = (Stack) config.get(1);

        AdLoader loader = new AdLoader.Builder(context, adUnitId)
            .forNativeAd(new LoggingNativeAdListener(index, adUnitId, targetStack))
            .withAdListener(new LoggingAdListener(this, index, adUnitId, context))
            .build();

        loader.loadAd(new AdRequest.Builder().build());
    }
}
