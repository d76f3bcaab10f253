/*
 * A queue front that forwards adds, removals and closing to the current LockFreeQueueCore held in
 * _cur. When the core gives its move-on answer (1 from addLast, false from close, REMOVE_FROZEN
 * from removeFirstOrNull), the caller swings _cur to cur.next() and retries on whatever core is
 * current then. Several threads can help advance _cur this way. isClosed reads only the current
 * core.
 */
package nio.selector;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import runtime.Intrinsics;

public final class LockFreeQueue {
    /**
     * Atomic access to _cur, so only one compare-and-set from a given core to its successor
     * succeeds.
     */
    public static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");
    private volatile Object _cur = new LockFreeQueueCore(8);

    public final boolean addLast(Object element) {
        Intrinsics.checkNotNullParameter(element, "element");
        while (true) {
            LockFreeQueueCore cur = (LockFreeQueueCore) this._cur;
            int addLast = cur.addLast(element);
            // 0 means added (true), 1 means advance and retry, and 2 ends with false; any other
            // value retries on the core re-read from _cur.
            if (addLast != 0) {
                if (addLast == 1) {
                    AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CUR_UPDATER;
                    LockFreeQueueCore next = cur.next();
                    // Repeats the compare-and-set while _cur still holds cur; if another thread
                    // already replaced it, this stops and the outer loop re-reads.
                    while (!atomicReferenceFieldUpdater.compareAndSet(this, cur, next)) {
                        if (atomicReferenceFieldUpdater.get(this) != cur) {
                            break;
                        }
                    }
                } else if (addLast == 2) {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    public final void close() {
        while (true) {
            LockFreeQueueCore cur = (LockFreeQueueCore) this._cur;
            // On false, _cur is advanced and close is tried again on the new core; only true ends
            // the method.
            if (!cur.close()) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CUR_UPDATER;
                LockFreeQueueCore next = cur.next();
                while (!atomicReferenceFieldUpdater.compareAndSet(this, cur, next)) {
                    if (atomicReferenceFieldUpdater.get(this) != cur) {
                        break;
                    }
                }
            } else {
                return;
            }
        }
    }

    public final boolean isClosed() {
        return ((LockFreeQueueCore) this._cur).isClosed();
    }

    public final Object removeFirstOrNull() {
        while (true) {
            LockFreeQueueCore cur = (LockFreeQueueCore) this._cur;
            Object e = cur.removeFirstOrNull();
            // Any result other than REMOVE_FROZEN is returned unchanged.
            if (e == LockFreeQueueCore.REMOVE_FROZEN) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CUR_UPDATER;
                LockFreeQueueCore next = cur.next();
                while (!atomicReferenceFieldUpdater.compareAndSet(this, cur, next)) {
                    if (atomicReferenceFieldUpdater.get(this) != cur) {
                        break;
                    }
                }
            } else {
                return e;
            }
        }
    }
}
