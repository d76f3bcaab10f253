/*
 * Receives each native ad loaded for one unit, reads its body text, calls the ADS_INFO logging
 * hooks and pushes the ad onto that unit's stack.
 */
package ads.rewarded;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Stack;

import app.logging.AdDebug;
import app.logging.AppLogger;

public final class LoggingNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * This is the same Stack object held in the loader's entry for the unit, so pushed ads show up
     * there. The index and adUnitId arguments are not kept.
     */
    public final Stack stack;

    public LoggingNativeAdListener(int index, String adUnitId, Stack stack) {
        this.stack = stack;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        AppLogger.tag("ADS_INFO");
        
        String bodyContent = ad.getBody();
        AdDebug.log();
        
        stack.push(ad);
    }
}
