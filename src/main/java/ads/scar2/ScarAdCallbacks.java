/*
 * Holds a callback handler built with a reference back to this object and the value 2, plus a new
 * rewarded-ad reporter.
 */
package ads.scar2;

import ads.rewarded.RewardedAdCallback2;
import ads.scar.ScarRewardedCallback;

public final class ScarAdCallbacks {

    public final RewardedAdCallback2 callbackHandler;

    public final ScarRewardedCallback reporter;

    public ScarAdCallbacks() {
        this.callbackHandler = new RewardedAdCallback2(this, 2);
        this.reporter = new ScarRewardedCallback();
    }
}
