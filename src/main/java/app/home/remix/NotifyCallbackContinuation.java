package app.home.remix;

import app.model.Model;

import bq.CoroutineScope;
import dn.Continuation2;
import en.CoroutineSingletons;
import fn.SuspendLambda;
import kd.ResultKt;
import ln.Function1;
import ln.Function2;
import x5.ClearEvent;
import zm.Unit;

/**
 * Sends ClearEvent through the callback under a condition and never suspends.
 */
public final class NotifyCallbackContinuation extends SuspendLambda implements Function2 {
  public final Model subscription;
  public final Function1 callback;

  public NotifyCallbackContinuation(Model subscription, Function1 callback, Continuation2 completion) {
    super(2, completion);
    this.subscription = subscription;
    this.callback = callback;
  }

  @Override
  public Continuation2 create(Object value, Continuation2 completion) {
    // create ignores value and copies only the captured model and callback.
    return new NotifyCallbackContinuation(subscription, callback, completion);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return ((NotifyCallbackContinuation) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object result) {
    CoroutineSingletons.getCoroutineSuspended();
    ResultKt.throwOnFailure(result);
    Model model = this.subscription;
    // ClearEvent is sent only when a model exists and unclip is off. A null model sends nothing.
    if (model != null && !model.unclipEnabled) {
      ClearEvent event = ClearEvent.INSTANCE;
      callback.invoke(event);
    }
    return Unit.INSTANCE;
  }
}
