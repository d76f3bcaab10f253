/*
 * Tracker that forwards each call to a TrackerImpl by wrapping it in a task and submitting it to
 * an executor picked when the sender is built. The executor targets the constructing thread's
 * looper when there is one, so queued tasks run on that thread.
 */
package analytics;

import android.os.Handler;
import android.os.Looper;

import callback.CallbackTask;
import dispatch.HandlerSubmitter;
import listener.ListenerTask;
import tracking.TrackerImpl;

public class MainThreadSender implements Tracker {
    public static final DefaultCallback DEFAULT_CALLBACK = new DefaultCallback();

    public final Tracker delegate;
    public final TaskSubmitter executor;

    public MainThreadSender() {
        delegate = null;
        executor = null;
    }

    public MainThreadSender(TrackerImpl delegate) {
        this.delegate = delegate;

        // Executor choice: on the main thread, the shared main handler; on any other looper
        // thread, a new Handler; on the thread stored in ThreadHolder.threadLocal,
        // ThreadHolder.fallbackSubmitter; otherwise, the main handler.
        Looper loop = Looper.myLooper();
        Handler handler = null;
        if (loop != null) {
            if (loop == Looper.getMainLooper())
                handler = SdkUtils.getMainHandler();
            else {
                handler = new Handler(loop);
            }
        }

        if (handler != null) {
            executor = new HandlerSubmitter(handler);
            handler.getLooper();
        }
        else if (Thread.currentThread() == (Thread) ThreadHolder.threadLocal.get()) {
            executor = ThreadHolder.fallbackSubmitter;
        }
        else {
            Handler mainHandler = SdkUtils.getMainHandler();
            executor = new HandlerSubmitter(mainHandler);
        }
    }

    /**
     * Each tracking method only builds a task holding this sender and submits it, returning before
     * the delegate runs.
     */
    @Override
    public void trackEvent(String eventData) {
        EventTask eventTask = new EventTask(this, eventData, 1);
        executor.submit(eventTask);
    }

    @Override
    public void trackEventWithListener(String eventData, String type, Listener listener) {
        ListenerTask listenerTask = new ListenerTask(this, eventData, type, listener);
        executor.submit(listenerTask);
    }

    @Override
    public void dispatchEvent(String type) {
        EventTask eventTask = new EventTask(this, type, 0);
        executor.submit(eventTask);
    }

    @Override
    public void dispatchEventWithCallback(String type, Listener callback) {
        CallbackTask callbackTask = new CallbackTask(this, type, 14, callback);
        executor.submit(callbackTask);
    }
}
