package analytics;

import android.app.Activity;

import com.google.common.collect.y1_2;

import java.util.Collections;
import java.util.Set;

public abstract class ActivityTracker2 {

	/**
	 * The preferred Activity, checked first by {@link #currentActivity()}.
	 */
	public static final y1_2 primaryActivities;

	/**
	 * Activities to fall back to when there is no preferred one.
	 */
	public static final Set activeActivities;

	public static final y1_2 secondaryActivities;

	/**
	 * Gets the current activity, with an emphasis on the results of
	 * {@link #primaryActivities} over choosing one
	 * from {@link #activeActivities}.
	 *
	 * @return The current activity, some other activity, or null if there is none
	 */
	public static Activity currentActivity() {
		// A non-null result from primaryActivities is returned before the set is consulted.
		Activity primary = ((Activity) primaryActivities.b());
		if (primary != null) {
			return primary;
		}

		Set activities = activeActivities;
		// Iterating a synchronized set requires holding its lock. This returns whichever activity
		// the set's iterator yields first.
		synchronized (activities) {
			if (activities.iterator().hasNext()) {
				return (Activity) activities.iterator().next();
			}
			return null;
		}
	}

	static {
		primaryActivities = new y1_2(5);
		activeActivities = Collections.synchronizedSet(new WeakSet());
		secondaryActivities = new y1_2(5);
	}
}
