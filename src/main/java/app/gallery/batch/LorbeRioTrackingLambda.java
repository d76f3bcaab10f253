/*
 * Coroutine body that records the "BU_Gallery" tracking event on a held view model. The runtime
 * calls create to bind a fresh copy to a continuation, and invokeSuspend then runs the body in one
 * pass with no suspension point, returning Unit.
 */
package app.gallery.batch;

import kotlinx.coroutines.CoroutineScope;

import com.lanbetec.ui.batch_gallery.LorbeRioViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LorbeRioTrackingLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final LorbeRioViewModel viewModel;

    public LorbeRioTrackingLambda(LorbeRioViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the Function2 shape of (scope, continuation).
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LorbeRioTrackingLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is cast and then ignored; nothing from it reaches the event.
        return ((LorbeRioTrackingLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resume value carries a failure, this rethrows it and the tracking call is not
        // made.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.trackEvent("BU_Gallery");
        return Unit.INSTANCE;
    }
}
