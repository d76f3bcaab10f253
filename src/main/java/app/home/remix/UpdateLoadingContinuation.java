/*
 * Coroutine body that acts only when isLoading is true. It first sends NavigatePromptEvent to the
 * callback, then replaces the view model's prompt generator state with a copy of its current
 * value. When isLoading is false it does nothing. It never suspends and returns Unit.
 */
package app.home.remix;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import app.pribevex.PromptGeneratorUiModel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import events.NavigatePromptEvent;
import kotlin.Unit;

public final class UpdateLoadingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final boolean isLoading;
  public final Function1 callback;
  public final SharedViewModel viewModel;

  public UpdateLoadingContinuation(boolean isLoading, Function1 callback, SharedViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.isLoading = isLoading;
    this.callback = callback;
    this.viewModel = viewModel;
  }

  @Override
  public Continuation create(Object value, Continuation completion) {
    // Each start gets a fresh instance with the same flag, callback and view model.
    return new UpdateLoadingContinuation(isLoading, callback, viewModel, completion);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return ((UpdateLoadingContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object result) {
    IntrinsicsKt.getCOROUTINE_SUSPENDED();
    ResultKt.throwOnFailure(result);
    boolean isLoading = this.isLoading;
    if (isLoading) {
      NavigatePromptEvent event = NavigatePromptEvent.INSTANCE;
      // The callback runs before the state is replaced, so while it runs the old prompt generator
      // state is still current.
      callback.invoke(event);

      SharedViewModel model = viewModel;
      // The current value is read right before the write. The copy passes false for three flags,
      // null for one field, and 28 as the final argument.
      PromptGeneratorUiModel value2 = PromptGeneratorUiModel.copy((PromptGeneratorUiModel) model.promptGeneratorState.getValue(), false, false, false, null, 28);
      model.promptGeneratorState.setValue(value2);
    }
    return Unit.INSTANCE;
  }
}
