/*
 * Subclass of RewardedAdCallback that overrides nothing, so every callback keeps the base
 * behavior.
 */
package ads.scar;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public final class ScarRewardedCallback extends RewardedAdCallback {
}
