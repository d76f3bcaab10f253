/*
 * Coroutine body that hands a fixed prompt string to ResultViewModel.updatePrompt. create makes a
 * fresh copy with the same prompt and view model, bound to the given continuation, and invoke runs
 * that copy at once with Unit. The body has no suspension point, so it finishes within that one
 * call.
 */
package app.result.screen;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import kotlin.jvm.functions.Function2;

public final class ApplyPromptContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String prompt;
    public final ResultViewModel resultViewModel;

    public ApplyPromptContinuation(String str, ResultViewModel resultViewModel, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.prompt = str;
        this.resultViewModel = resultViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ApplyPromptContinuation(this.prompt, this.resultViewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyPromptContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, so updatePrompt runs only on a normal start.
        kotlin.ResultKt.throwOnFailure(obj);
        this.resultViewModel.updatePrompt(this.prompt);
        return kotlin.Unit.INSTANCE;
    }
}
