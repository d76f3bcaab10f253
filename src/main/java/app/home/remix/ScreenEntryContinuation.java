/*
 * Coroutine body that runs on entering a screen. It calls the AppLogger and AdDebug helpers, then
 * records a CustomEvent named after screenName through the view model's trackEvent. It does not
 * suspend and returns Unit.
 */
package app.home.remix;

import app.analytics2.CustomEvent;
import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.logging.AdDebug;
import app.logging.AppLogger;
import kotlin.Unit;

public final class ScreenEntryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final String screenName;
  public final SharedViewModel viewModel;

  /**
   * The constructor takes viewModel before screenName, the reverse of the field order, and create
   * passes them in that same order.
   */
  public ScreenEntryContinuation(SharedViewModel viewModel, String screenName, Continuation completion) {
    super(2, completion);
    this.screenName = screenName;
    this.viewModel = viewModel;
  }

  @Override
  public Continuation create(Object value, Continuation completion) {
    return new ScreenEntryContinuation(viewModel, screenName, completion);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return ((ScreenEntryContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object result) {
    IntrinsicsKt.getCOROUTINE_SUSPENDED();
    ResultKt.throwOnFailure(result);
    // Both logging calls run before tracking, so they have already happened if trackEvent throws.
    AppLogger.tag("jdoe");
    AdDebug.log();
    viewModel.trackEvent(new CustomEvent(screenName));
    return Unit.INSTANCE;
  }
}
