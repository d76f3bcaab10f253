/*
 * Ends the active session at most once. It adds the session's length to the stored total, records
 * a session event, lets pending events drain briefly, flushes the queue and notifies observers.
 */
package analytics;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import prefs.LongPreference;
import processing.MaskingProcessor;

public final class SessionEndTask implements Runnable
{
    public final MaskingProcessor session;
    
    public SessionEndTask(final MaskingProcessor session) {
            super();
            this.session = session;
        }
    
    @Override
    public void run() {
            // The atomic swap lets only one caller end a given session; later runs return at once.
            if (!((AtomicBoolean) this.session.sessionActive).compareAndSet(true, false)) {
                return;
            }
            if (SdkUtils.debugLogging) {
                Log.println(Log.INFO, "Tapjoy", "The session ended");
            }
            final EventFactory tracker = (EventFactory) this.session.sessionTracker;
            final long duration = SystemClock.elapsedRealtime() - tracker.sessionStartTime;
            final EventStore store = tracker.store;
            // Locking the store makes the read, add and write of the total one step, so two
            // updates cannot lose each other.
            synchronized (store) {
                final long total = store.settings.totalSessionTime.get() + duration;
                final LongPreference preference = store.settings.totalSessionTime;
                ((SharedPreferences) preference.preferences).edit().putLong((String) preference.key, total).apply();
                store.state.totalSessionTime = total;
            }
            final TrackedEvent event = tracker.createEvent(EventCategory.APP, "session");
            event.duration = duration;
            tracker.submit(event);
            // A start time of 0 means no session is being timed.
            tracker.sessionStartTime = 0L;
            tracker.store.updateSession(event.data, duration);
            final com.google.android.gms.internal.ads.l2_2 dispatcher = tracker.dispatcher;
            if (dispatcher.h != null) {
                dispatcher.a();
                // give pending events up to 300 ms to be sent
                final long deadline = SystemClock.elapsedRealtime() + 300L;
                while (((EventQueue) dispatcher.e).isBusy() && deadline - SystemClock.elapsedRealtime() > 0L) {
                    try {
                        // sleep(0) only yields the thread. An interrupt stops the wait early.
                        Thread.sleep(0L);
                    }
                    catch (InterruptedException e) {
                        break;
                    }
                }
            }
            ((EventQueue) dispatcher.e).flush();
            ObservableHub.sessionEnded.notifyObservers();
        }
}
