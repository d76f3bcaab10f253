/*
 * Rewarded event listener that ties a ScarRewardedAdHandler to its ScarFullscreenAd and owns the
 * callbacks given to the ad library. ScarAdLoader passes dismissListener to RewardedAd.load, and
 * ScarFullscreenAd passes rewardListener to RewardedAd.show; each callback receives this listener.
 */
package app.ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.rewarded.RewardedAdCallback2;

import listeners.AdEventListener;
import listeners.ShowCallback;

import rewards.EarnedRewardListener;

public final class ScarRewardedListener extends AdEventListener {
    public final RewardedAdCallback2 dismissListener = new RewardedAdCallback2(this, 4);
    public final EarnedRewardListener rewardListener = new EarnedRewardListener(this);
    public final ShowCallback showListener = new ShowCallback(this, 3);
    public final ScarRewardedAdHandler handler;
    public final ScarFullscreenAd adapter;

    public ScarRewardedListener(ScarRewardedAdHandler scarRewardedAdHandler, ScarFullscreenAd scarRewardedAd) {
        super(1);
        this.handler = scarRewardedAdHandler;
        this.adapter = scarRewardedAd;
    }
}
