/*
 * Holds a MutableStateFlow of ViewState that starts at IdleViewState and is updated through emit.
 */
package events;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import viewstate.IdleViewState;
import viewstate.ViewState;

public final class EventEmitter {

    /**
     * Being a StateFlow, it keeps only the latest value, and a value equal to the current one does
     * not notify collectors again.
     */
    public final MutableStateFlow events = StateFlowKt.MutableStateFlow(IdleViewState.INSTANCE);

    public final void emit(ViewState value, Continuation $completion) {
        events.emit(value, $completion);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
