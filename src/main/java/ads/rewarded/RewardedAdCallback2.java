/*
 * A rewarded ad load callback whose behaviour depends on kind, with payload holding the object
 * that kind needs. Kind 0 treats payload as a Stack and pushes each loaded ad. Kinds 3 and 4 cast
 * it to a RewardedAdHolder or a ScarRewardedListener. On load they notify its callback or handler,
 * attach the full-screen callback, store the ad and notify an optional load listener. On failure
 * they forward the error code and text. Every other kind only calls the superclass methods.
 */
package ads.rewarded;

import app.ads.holder.RewardedAdHolder;

import app.ads.listener.AdLoadListener;

import app.ads.scar.ScarRewardedListener;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Stack;

public final class RewardedAdCallback2 extends RewardedAdLoadCallback {
    // Selects which kind of payload this callback serves
    public final int kind;
    /**
     * Its runtime type must match kind (Stack for 0, RewardedAdHolder for 3, ScarRewardedListener
     * for 4), or the casts below throw ClassCastException. It is ignored for other kinds.
     */
    public final Object payload;

    public RewardedAdCallback2(Object payload, int kind) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0:
                // Kind 0 only checks the error and defers to the superclass, so failures are
                // reported nowhere else.
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                break;
            case 3:
                super.onAdFailedToLoad(loadAdError);
                RewardedAdHolder holder = (RewardedAdHolder) this.payload;
                // Passes the numeric code and the error's full string form, not just its message.
                holder.callback.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            case 4:
                super.onAdFailedToLoad(loadAdError);
                ScarRewardedListener listener = (ScarRewardedListener) this.payload;
                listener.handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            default:
                super.onAdFailedToLoad(loadAdError);
                break;
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
                super.onAdLoaded(rewardedAd);
                Object stackObj = this.payload;
                // Kind 0 needs a non-null payload, and this check throws before any push if it is
                // null.
                Intrinsics.checkNotNull(stackObj);
                Stack adStack = (Stack) stackObj;
                adStack.push(rewardedAd);
                break;
            case 3:
                super.onAdLoaded(rewardedAd);
                RewardedAdHolder holder = (RewardedAdHolder) this.payload;
                holder.callback.onAdLoaded();
                // The full-screen callback is attached before the ad is stored and listeners are
                // told, so code that reads holder.adHolder.ad gets an ad already wired to
                // holder.fullScreenCallback.
                rewardedAd.setFullScreenContentCallback(holder.fullScreenCallback);
                holder.adHolder.ad = rewardedAd;
                AdLoadListener listener = holder.loadListener;
                // The load listener is optional. When it is null, only the holder's callback hears
                // about the load.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                break;
            case 4:
                super.onAdLoaded(rewardedAd);
                ScarRewardedListener scarListener = (ScarRewardedListener) this.payload;
                // Follows the same order as kind 3, using the listener's handler, showListener,
                // adapter and loadListener fields.
                scarListener.handler.onAdLoaded();
                rewardedAd.setFullScreenContentCallback(scarListener.showListener);
                scarListener.adapter.ad = rewardedAd;
                AdLoadListener loadListener = scarListener.loadListener;
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
                break;
            default:
                super.onAdLoaded(rewardedAd);
                break;
        }
    }
}
