/*
 * Coroutine body that sets the result view model's event-prefix state to a short label chosen by
 * the result specification. It compares the specification in turn with the ResultDefaults,
 * FenbeTixSpecification and TextGenerationSpecification singletons, mapping them to IR, Inpaint
 * and Txt. Any other specification leaves the prefix as it was.
 */
package app.result.screen;

import androidx.compose.runtime.MutableState;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import kotlin.jvm.functions.Function2;
import v3.ResultSpecification;

public final class SetModeLabelLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel resultViewModel;
    public final ResultSpecification specification;

    public SetModeLabelLambda(ResultViewModel resultViewModel, ResultSpecification resultSpecification, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.resultViewModel = resultViewModel;
        this.specification = resultSpecification;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new SetModeLabelLambda(this.resultViewModel, this.specification, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetModeLabelLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        ResultViewModel resultViewModel = this.resultViewModel;
        // The discarded getClass call only dereferences resultViewModel, so a null view model
        // fails here before any state is read.
        resultViewModel.getClass();
        ResultSpecification resultSpecification = this.specification;
        // Throws, naming resultScreenSpecification, when the captured specification is null; the
        // prefix state is not touched in that case.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultSpecification, "resultScreenSpecification");
        MutableState mutableState = resultViewModel.getEventPrefixState();
        // The checks run in this fixed order and stop at the first one that matches.
        if (kotlin.jvm.internal.Intrinsics.areEqual(resultSpecification, ResultDefaults.INSTANCE)) {
            mutableState.setValue("IR");
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(resultSpecification, FenbeTixSpecification.INSTANCE)) {
            mutableState.setValue("Inpaint");
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(resultSpecification, TextGenerationSpecification.INSTANCE)) {
            mutableState.setValue("Txt");
        }
        return kotlin.Unit.INSTANCE;
    }
}
