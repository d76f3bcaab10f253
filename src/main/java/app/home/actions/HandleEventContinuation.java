/*
 * Takes each DownloadSource it receives and passes it, together with the view model, to
 * handleDownloadSource. create stores the received value in the event field and invokeSuspend
 * reads it back, so the body must run on an instance made by create, which invoke always does.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import app.download.DownloadSource;

public final class HandleEventContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedViewModel viewModel;
    public Object event;

    public HandleEventContinuation(SharedViewModel sharedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to DownloadSource happens here, so a value of any other type fails with
        // ClassCastException before the handler is reached.
        HandleEventContinuation evenContinuation = (HandleEventContinuation) create((DownloadSource) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        evenContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HandleEventContinuation evenContinuation = new HandleEventContinuation(this.viewModel, continuation);
        evenContinuation.event = obj;
        return evenContinuation;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown before the handler runs.
        ResultKt.throwOnFailure(obj);
        DownloadSource downloadSource = (DownloadSource) this.event;
        com.facebook.appevents.SharedViewModelActions.handleDownloadSource(this.viewModel, downloadSource);
        return Unit.INSTANCE;
    }
}
