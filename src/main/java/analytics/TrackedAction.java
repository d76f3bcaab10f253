/*
 * Base type for tracked actions. readByType reads a reward or purchase action from a StructReader
 * and returns null for any other type, "custom_action" included. trackEvent either fires the
 * callback of the placement that matches the tracker's placement name, or reports a reward to the
 * tracker.
 */
package analytics;

import com.tapjoy.TJPlacement;

import java.net.MalformedURLException;
import java.util.Arrays;

import app.mirevel.AppSingletons;
import mirevel.PlacementCallback;
import reader.ReaderException;
import tracking.EventTracker;

public abstract class TrackedAction implements UploadListener {
	public static final String[] EVENT_TYPES = {"reward", "purchase", "custom_action"};

	static {
		// After sorting, the array is in alphabetical order: "custom_action", "purchase",
		// "reward".
		Arrays.sort(EVENT_TYPES);
	}

	public static TrackedAction readByType(String type, StructReader reader) throws MalformedURLException, ReaderException {
		if ("reward".equals(type)) {
			return (TrackedAction) reader.read(RewardAction.TYPE);
		}

		if ("purchase".equals(type)) {
			return (TrackedAction) reader.read(PurchaseAction.TYPE);
		}

		return null;
	}

	public final void trackEvent(EventTracker tracker) {
		if (this instanceof Trackable) {
			PurchaseAction purchase = (PurchaseAction) this;
			TJPlacement placement;
			NoOpAction placements = AppSingletons.sharedInstance;
			synchronized (placements) {
				placement = (TJPlacement) placements.get(tracker.placementName);
			}
			if (placement != null) {
				PlacementCallback callback = placement.c;
				if (callback != null) {
					callback.fire();
				}
			}
		} else if (this instanceof RewardTrackable) {
			RewardAction reward = (RewardAction) this;
			String id = reward.id;
			String name = reward.name;
			tracker.trackReward(reward.amount, id, name, reward.type);
		}
	}
}
