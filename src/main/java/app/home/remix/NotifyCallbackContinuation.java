/*
 * Coroutine body that sends ClearEvent to the callback once, if a Model is present and its
 * unclipEnabled flag is false; otherwise it does nothing. It never suspends and always returns
 * Unit.
 */
package app.home.remix;

import app.model.Model;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import events.ClearEvent;
import kotlin.Unit;

public final class NotifyCallbackContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Model subscription;
  public final Function1 callback;

  public NotifyCallbackContinuation(Model subscription, Function1 callback, Continuation completion) {
    super(2, completion);
    this.subscription = subscription;
    this.callback = callback;
  }

  @Override
  public Continuation create(Object value, Continuation completion) {
    // Each start copies the same model and callback into a fresh instance.
    return new NotifyCallbackContinuation(subscription, callback, completion);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return ((NotifyCallbackContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object result) {
    IntrinsicsKt.getCOROUTINE_SUSPENDED();
    ResultKt.throwOnFailure(result);
    Model model = this.subscription;
    // A null model is handled like one with unclipEnabled set, so no event is sent and the
    // callback is never called.
    if (model != null && !model.unclipEnabled) {
      ClearEvent event = ClearEvent.INSTANCE;
      callback.invoke(event);
    }
    return Unit.INSTANCE;
  }
}
