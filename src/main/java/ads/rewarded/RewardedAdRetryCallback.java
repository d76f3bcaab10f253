/*
 * A rewarded ad load callback that gives each RewardedAdManager attempt a fallback. A loaded ad is
 * pushed onto the given stack, and a failure asks the owner to load the next lower index with the
 * same Context.
 */
package ads.rewarded;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Stack;

public final class RewardedAdRetryCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager owner;
    public final Context context;
    public final int index;
    public final Stack stack;

    public RewardedAdRetryCallback(RewardedAdManager owner, Context context, int index, Stack stack) {
        this.owner = owner;
        this.context = context;
        this.index = index;
        this.stack = stack;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // This throws on a null error before the superclass call, so no retry is made in that
        // case.
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);

        // For example, a failure at index 2 calls owner.loadAd(1, context), and a failure at index
        // 0 calls owner.loadAd(-1, context).
        int nextIndex = index - 1;
        owner.loadAd(nextIndex, context);
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        super.onAdLoaded(rewardedAd);
        
        // A success makes no further loads, so the chain stops at the first index that delivers an
        // ad.
        stack.push(rewardedAd);
    }
}
