/*
 * Builds a RewardedAdHandler from this holder and type 1, along with a ScarRewardedCallback.
 */
package ads.scar;

import rewarded.RewardedAdHandler;

public final class ScarRewardHolder {
    public final RewardedAdHandler handler = new RewardedAdHandler(this, 1);
    public final ScarRewardedCallback rewardedCallback = new ScarRewardedCallback();
}
