package events;

import bq.m0_2;

import dn.Continuation;

import eq.c2_2;

import viewstate.IdleViewState;
import viewstate.ViewState;

public final class EventEmitter {

    public final c2_2 events = m0_2.d(IdleViewState.INSTANCE);

    /**
     * Forwards each value to events using the caller's continuation.
     */
    public final void emit(ViewState value, Continuation $completion) {
        events.emit(value, $completion);
        en.b_2.c();
    }
}
