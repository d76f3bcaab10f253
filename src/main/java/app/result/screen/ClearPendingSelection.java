/*
 * Coroutine body that clears the view model's prompt when the selected image has a model with
 * unclip disabled. create binds the captured view model to a new continuation. invoke runs that
 * fresh instance at once with Unit. invokeSuspend does the work without ever suspending.
 */
package app.result.screen;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import app.editor.state.EditBottomSheetState;
import app.model.Model;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearPendingSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel viewModel;

    public ClearPendingSelection(ResultViewModel resultViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = resultViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearPendingSelection(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearPendingSelection) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        ResultViewModel resultViewModel = this.viewModel;
        // A null sheet state means nothing is selected, so the whole check is skipped.
        EditBottomSheetState editBottomSheetState = (EditBottomSheetState) resultViewModel.getSelectedImage().getValue();
        if (editBottomSheetState != null) {
            Model model = editBottomSheetState.selectedModel;
            boolean z = true;
            // z ends true only for a non-null model whose unclipEnabled is false. A null model, or
            // one with unclip on, leaves the prompt untouched.
            if (model == null || model.unclipEnabled) {
                z = false;
            }
            if (z) {
                resultViewModel.updatePrompt(null);
            }
        }
        return Unit.INSTANCE;
    }
}
