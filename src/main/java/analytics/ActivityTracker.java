/*
 * Keeps one process-wide tracker that captures the Application and registers activity lifecycle
 * callbacks once, sharing a set of activity keys with those callbacks. initialize takes the
 * application context directly when it is an Application; otherwise it posts a task and blocks on
 * a latch until that task counts it down. Registration, seeding with the current activity and the
 * optional session start all run under the tracker's lock behind the null check on
 * lifecycleCallbacks, so repeated calls register at most once.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.adapters.IndexedTask;
import app.mirevel.PromptChangeAction;
import session.SessionRegistry;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

public final class ActivityTracker {
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    public Application application;
    public com.google.android.gms.internal.measurement.s_2 lifecycleCallbacks;
    /**
     * The same set object is handed to the callbacks, so entries added here and by the callbacks
     * land in one collection.
     */
    public final HashSet activities = new HashSet();

    /**
     * Class name plus decimal identity hash, e.g. "MainActivity@123456", so two live instances of
     * one class get distinct keys.
     */
    public static String activityKey(Activity activity) {
        return activity.getClass().getName() + "@" + System.identityHashCode(activity);
    }

    /**
     * Calls the hidden static ActivityThread.currentApplication by reflection; any lookup or
     * invocation failure propagates as the declared checked exceptions.
     */
    public static Application currentApplication() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0]);
    }

    public static void initialize(Context context) {
        if (context == null) {
            return;
        }
        ActivityTracker activityTracker = INSTANCE;
        Context applicationContext = context.getApplicationContext();
        if (activityTracker.application == null) {
            try {
                if (applicationContext instanceof Application) {
                    activityTracker.application = (Application) applicationContext;
                } else {
                    // Resolve the application on another thread and wait for it.
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    PromptChangeAction.post(new IndexedTask(activityTracker, countDownLatch, 4));
                    // The posted task must count the latch down, since await has no timeout.
                    countDownLatch.await();
                }
            } catch (Exception e) {
                // Failures, including interruption while waiting, are logged instead of thrown.
                com.facebook.appevents.h_2.d(5, "Tapjoy.ActivityTracker", Log.getStackTraceString(e));
            }
            // Neither path produced an application, so nothing is registered; a later call tries
            // again.
            if (activityTracker.application == null) {
                return;
            }
        }
        synchronized (activityTracker) {
            if (activityTracker.lifecycleCallbacks == null) {
                // Seeds the set with the activity already current, if any, before the callbacks
                // start updating it.
                Activity activity = ActivityTracker2.currentActivity();
                if (activity != null) {
                    activityTracker.activities.add(activityKey(activity));
                }
                com.google.android.gms.internal.measurement.s_2 callbacks = new com.google.android.gms.internal.measurement.s_2(activityTracker.activities);
                activityTracker.lifecycleCallbacks = callbacks;
                activityTracker.application.registerActivityLifecycleCallbacks(callbacks);
                SdkContext sdkContext = SdkContext.shared;
                // A session starts only when the "startSession" feature is enabled and the context
                // is ready; a null active registry is skipped.
                if (sdkContext.isEnabled("startSession") && sdkContext.isReady()) {
                    BulletPointList bulletPointList = SessionRegistry.active;
                    if (bulletPointList != null) {
                        bulletPointList.startSession();
                    }
                }
            }
        }
    }
}
