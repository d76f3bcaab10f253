/*
 * Requests native ads from five units, each paired with a stack of loaded ads, beginning with unit
 * 4. A NativeAdCollector fills the unit's stack on success. A RetryAdListener calls loadNativeAd
 * one index lower on failure, so units are tried from 4 down to 0 until one loads.
 */
package ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public final class NativeAdLoader {
    public ArrayList adUnits;

    public NativeAdLoader(Context context) {
        this.adUnits = new ArrayList();
        
        // Initialize the list with pairs of [AdUnitId, Stack_of_Ads]
        adUnits.add(0, new ArrayList(Arrays.asList("ADMOB_NATIVE_AD_UNIT_ID_0", new Stack())));
        adUnits.add(1, new ArrayList(Arrays.asList("ADMOB_NATIVE_AD_UNIT_ID_1", new Stack())));
        adUnits.add(2, new ArrayList(Arrays.asList("ADMOB_NATIVE_AD_UNIT_ID_2", new Stack())));
        adUnits.add(3, new ArrayList(Arrays.asList("ADMOB_NATIVE_AD_UNIT_ID_3", new Stack())));
        adUnits.add(4, new ArrayList(Arrays.asList("ADMOB_NATIVE_AD_UNIT_ID_4", new Stack())));

        // Only the last unit is requested up front. Lower units are tried only after the one above
        // them fails.
        loadNativeAd(4, context);
    }

    public final void loadNativeAd(int index, Context context) {
        // A negative index means unit 0 has already failed, so the chain ends here with no
        // request.
        if (index < 0) {
            return;
        }
        if (adUnits.size() < index) {
            return;
        }

        ArrayList config = (ArrayList) adUnits.get(index);
        String adUnitId = (String) config.get(0);
        Stack targetStack = (Stack) config.get(1);

        // Each attempt builds a new AdLoader and new listeners. Each one carries this attempt's
        // index, so the retry knows where to step down from.
        AdLoader loader = new AdLoader.Builder(context, adUnitId)
            .forNativeAd(new NativeAdCollector(targetStack))
            .withAdListener(new RetryAdListener(this, context, index))
            .build();

        loader.loadAd(new AdRequest.Builder().build());
    }
}
