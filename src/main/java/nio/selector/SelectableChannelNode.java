/*
 * Wraps a SelectableChannel with an atomic bitmask of requested interests and one waiter slot per
 * interest. updateInterest sets or clears one bit with a compare-and-set retry loop. close, also
 * reached through dispose, runs once: it zeroes the mask and fails each pending waiter with
 * ClosedChannelException.
 */
package nio.selector;

import coroutine.Continuation2;

import java.nio.channels.SelectableChannel;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import jobs.CancellableContinuation;

import result.ResultKt;

import runtime.Intrinsics;

public class SelectableChannelNode
    implements Selectable
{
    /**
     * Lets updateInterest change _interestedOps by compare-and-set without locking.
     */
    public static final AtomicIntegerFieldUpdater interestedOpsUpdater =
      AtomicIntegerFieldUpdater.newUpdater(
        SelectableChannelNode.class, "_interestedOps");
    public final SelectableChannel channel;
    public final AtomicBoolean closed;
    public final InterestSuspensions waiters;
    private volatile int _interestedOps;

    public SelectableChannelNode(SelectableChannel selectableChannel) {
        this.channel = selectableChannel;
        this.closed = new AtomicBoolean(false);
        this.waiters = new InterestSuspensions();
        this._interestedOps = 0;
    }

    @Override
    public void dispose() {
        close();
    }

    @Override
    public SelectableChannel getChannel() {
        return this.channel;
    }

    @Override
    public void close() {
        // Only the first close or dispose passes this check; later calls return without touching
        // the waiters.
        if (!this.closed.compareAndSet(false, true)) {
            return;
        }

        // resume all waiters with a cancellation
        _interestedOps = 0;   // clear all
        final InterestSuspensions waiters = this.waiters;
        for (SelectInterest interest : SelectInterest.ALL_INTERESTS) {
            waiters.getClass();
            Intrinsics.checkNotNullParameter(interest, "interest");

            // Slots are indexed by ordinal, and getAndSet empties a slot as it takes the waiter,
            // so each waiter found here is resumed once, with "Closed channel." since kind 0 is
            // not 1.
            final Continuation2 waiter = (CancellableContinuation) InterestSuspensions.updaters[interest.ordinal()].getAndSet(waiters, null);
            if (waiter != null) {
                waiter.resumeWith(
                  ResultKt.createFailure(new ClosedChannelException(0))
                );
            }
        }
    }

    public final int getInterestedOps() {
        return this._interestedOps;
    }

    public final void updateInterest(SelectInterest interest, boolean value) {
        final int opMask = interest.value;

        int oldValue;
        int newValue;
        // Example: ops 1 becomes 5 when WRITE (4) is enabled, and disabling READ (1) then gives 4;
        // if another thread writes in between, the value is recomputed from the fresh one.
        do {
            oldValue = this._interestedOps;
            newValue = value
              ? oldValue | opMask          // enable bit
              : oldValue & ~opMask         // disable bit
            ;
        } while (!interestedOpsUpdater.compareAndSet(this, oldValue, newValue));
    }
}
