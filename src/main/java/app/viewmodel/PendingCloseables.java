/*
 * Collects RetainedLifecycle.OnClearedListener objects and, in closeAll, calls onCleared on each,
 * refusing to run on any thread but the main one.
 */
package app.viewmodel;

import android.os.Looper;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.util.HashSet;
import java.util.Iterator;

public final class PendingCloseables {
    /**
     * A HashSet, so a listener added twice is notified once, in no fixed order.
     */
    public final HashSet closeables = new HashSet<>();
    /** The main thread, looked up once. */
    private static Thread mainThread;

    public final void closeAll() {
        // The main thread is looked up once and kept.
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().getThread();
        }
        // An off-main-thread call throws before any listener is notified.
        if (!(Thread.currentThread() == mainThread)) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.closeables.iterator();
        while (it.hasNext()) {
            ((RetainedLifecycle.OnClearedListener) it.next()).onCleared();
        }
    }
}
