/*
 * Coroutine body that passes its captured ResultSpecification to SharedViewModel.loadStyles.
 * create builds a fresh copy with the same view model and specification, bound to the new
 * continuation, and invoke runs it at once. Nothing suspends, so loadStyles is called within that
 * single invoke.
 */
package app.result.screen;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import kotlin.jvm.functions.Function2;
import v3.ResultSpecification;

public final class ApplySpecLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedViewModel sharedViewModel;
    public final ResultSpecification specification;

    public ApplySpecLambda(SharedViewModel sharedViewModel, ResultSpecification resultSpecification, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.sharedViewModel = sharedViewModel;
        this.specification = resultSpecification;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ApplySpecLambda(this.sharedViewModel, this.specification, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the copy keeps none of it, only the continuation.
        return ((ApplySpecLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        this.sharedViewModel.loadStyles(this.specification);
        return kotlin.Unit.INSTANCE;
    }
}
