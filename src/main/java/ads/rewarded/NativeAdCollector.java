/*
 * A native ad listener that only pushes each loaded ad onto the stack it was given, which the
 * loader shares with one ad unit.
 */
package ads.rewarded;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Stack;

public final class NativeAdCollector implements NativeAd.OnNativeAdLoadedListener {
    public final Stack stack;

    public NativeAdCollector(Stack stack) {
        this.stack = stack;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        stack.push(ad);
    }
}
