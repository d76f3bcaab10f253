/*
 * A failure listener for NativeAdLoader requests. It remembers which unit index was tried and,
 * when the load fails, asks the loader for the next lower index with the stored Context.
 */
package ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class RetryAdListener extends AdListener {
    public final NativeAdLoader loader;
    public final Context context;
    public final int retryIndex;

    public RetryAdListener(NativeAdLoader loader, Context context, int retryIndex) {
        this.loader = loader;
        this.context = context;
        this.retryIndex = retryIndex;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Fall back to the previous ad unit
        int nextIndex = retryIndex - 1;
        // For example, retryIndex 0 passes -1 here, and loadNativeAd returns on that without
        // making a request.
        loader.loadNativeAd(nextIndex, context);
    }
}
