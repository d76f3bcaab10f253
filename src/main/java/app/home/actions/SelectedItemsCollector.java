/*
 * Coroutine body run for each new list of selected items, publishing it into the view model's
 * result-screen config flow. create stores the incoming list in values, and invokeSuspend reads it
 * back, wraps it in a NegativePromptList and swaps it into the current ResultScreenConfig while
 * keeping its animating flag and animation index. The update never suspends.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;
import resultscreen.NegativePromptList;
import resultscreen.ResultScreenConfig;

public final class SelectedItemsCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public Object values;
   public final SharedViewModel viewModel;

   public SelectedItemsCollector(SharedViewModel viewModel, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      SelectedItemsCollector collector = new SelectedItemsCollector(this.viewModel, continuation);
      // invokeSuspend reads the list only from this field, so a collector made by the constructor
      // alone would fail on a null list.
      collector.values = value;
      return collector;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((SelectedItemsCollector) this.create((List) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      kotlin.ResultKt.throwOnFailure(result);
      List items = (List) this.values;
      // An empty list stands for nothing selected, so an empty selection and no selection look
      // the same.
      boolean empty = items.isEmpty();
      kotlinx.coroutines.flow.MutableStateFlow configFlow;
      Object current;
      ResultScreenConfig config;
      // Retries until the state flow accepts the updated config
      if (empty) {
         configFlow = this.viewModel.resultScreenConfigFlow;

         // compareAndSet succeeds only if no other writer replaced the config since getValue; on
         // failure the copy is rebuilt from the newer config, so concurrent changes to the
         // animation fields are not overwritten.
         do {
            current = configFlow.getValue();
            config = (ResultScreenConfig) current;
         } while (!configFlow.compareAndSet(current, config.copy(new NegativePromptList(items), config.isAnimating(), config.getAnimationIndex())));
      } else {
         configFlow = this.viewModel.resultScreenConfigFlow;

         do {
            current = configFlow.getValue();
            config = (ResultScreenConfig) current;
         } while (!configFlow.compareAndSet(current, config.copy(new NegativePromptList(items), config.isAnimating(), config.getAnimationIndex())));
      }

      return kotlin.Unit.INSTANCE;
   }
}
