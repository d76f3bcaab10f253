package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import ln.Function2;
import dn.Continuation2;
import en.CoroutineSingletons;
import fn.SuspendLambda;
import kd.ResultKt;
import zm.Unit;
import y5.DownloadSource;

/**
 * Forwards each received DownloadSource to handleDownloadSource. create stores it in event, and
 * each emission gets its own instance.
 */
public final class HandleEventContinuation extends SuspendLambda implements Function2 {
    public final SharedViewModel viewModel;
    public Object event;

    public HandleEventContinuation(SharedViewModel sharedViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs once with Unit and never suspends, so the call always returns Unit.
        HandleEventContinuation evenContinuation = (HandleEventContinuation) create((DownloadSource) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        evenContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        HandleEventContinuation evenContinuation = new HandleEventContinuation(this.viewModel, continuation);
        evenContinuation.event = obj;
        return evenContinuation;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        DownloadSource downloadSource = (DownloadSource) this.event;
        com.facebook.appevents.SharedViewModelActions.handleDownloadSource(this.viewModel, downloadSource);
        return Unit.INSTANCE;
    }
}
