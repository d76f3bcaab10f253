package app.viewmodel;

import android.os.Looper;

import compose.ComposeHelpers;

import java.util.HashSet;
import java.util.Iterator;

import threading.MainThreadHolder;

public final class PendingCloseables {
    public final HashSet closeables = new HashSet<>();

    public final void closeAll() {
        // The main thread is looked up once and kept in the shared holder.
        if (MainThreadHolder.mainThread == null) {
            MainThreadHolder.mainThread = Looper.getMainLooper().getThread();
        }
        // Any other thread gets IllegalStateException before the set is touched, since HashSet
        // does no locking.
        if (!(Thread.currentThread() == MainThreadHolder.mainThread)) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.closeables.iterator();
        if (it.hasNext()) {
            ComposeHelpers.handle(it.next());
            throw null;
        }
    }
}
