/*
 * Suspension frame for SharedViewModel.getCollageSelectedItems, holding its saved view model, last
 * result and state label; resuming stores the result and re-enters that function with this frame.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

public final class SharedViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public SharedViewModel savedViewModel;
   public Object result;
   public int label;
   public final SharedViewModel viewModel;

   public SharedViewModelContinuation(SharedViewModel viewModel, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the top bit is set: a label of 1 becomes 0x80000001, keeping the state number in the
      // low bits.
      this.label |= Integer.MIN_VALUE;
      return SharedViewModel.getCollageSelectedItems(this.viewModel, this);
   }
}
