/*
 * Serves as the producer body of a channel flow over a SharedPreferences. It first sends null,
 * then registers a change listener that forwards changed keys into the producer. It then suspends
 * in awaitClose until the flow is closed or its collector is cancelled, at which point the
 * listener is unregistered. create binds a copy to the producer scope and invoke starts that copy;
 * label tells whether the body has reached awaitClose.
 */
package app.prefs;

import android.content.SharedPreferences;

/**
 * The producer block of a preferences' key flow: each changed key is sent into the flow's
 * channel, starting with a null key so collectors read the current value once; the listener is
 * removed when the flow is closed.
 */
public final class PreferenceObserver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SharedPreferences sharedPreferences;
    public Object scope;
    public int label;

    public PreferenceObserver(SharedPreferences sharedPreferences, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        PreferenceObserver observer = new PreferenceObserver(this.sharedPreferences, completion);
        observer.scope = value;
        return observer;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PreferenceObserver) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                kotlinx.coroutines.channels.ProducerScope producer = (kotlinx.coroutines.channels.ProducerScope) this.scope;
                // The null goes in before any listener exists, so the first value downstream is
                // the null key. ValueCollector mode 0 lets it through and mode 1 turns it into a
                // read. trySendBlocking waits for room in the channel rather than dropping the
                // value.
                kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(producer, null);
                PreferenceChangeForwarder forwarder = new PreferenceChangeForwarder(producer);
                // The close block below captures this same forwarder, so the instance registered
                // here is the one later unregistered.
                this.sharedPreferences.registerOnSharedPreferenceChangeListener(forwarder);
                // label is set before suspending, so the resume after close enters case 1 and
                // returns.
                this.label = 1;
                // awaitClose suspends until the channel closes or the collector goes away, then
                // runs this block. The listener therefore stays registered exactly as long as the
                // flow is collected.
                Object closed = kotlinx.coroutines.channels.ProduceKt.awaitClose(producer, () -> {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(forwarder);
                    return kotlin.Unit.INSTANCE;
                }, this);
                if (closed == suspended) {
                    return suspended;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
