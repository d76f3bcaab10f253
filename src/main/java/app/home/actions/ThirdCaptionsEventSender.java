package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import ln.Function2;
import bq.CoroutineScope;
import dn.Continuation2;
import en.CoroutineSingletons;
import fn.IntBoxing;
import fn.SuspendLambda;
import kd.ResultKt;
import zm.SaveResult;
import zm.Unit;
import y5.ThirdCaptionsAction;

/**
 * Sets the CAPTIONS_GENERATING flag to false, then dispatches ThirdCaptionsAction to the view
 * model.
 */
public final class ThirdCaptionsEventSender extends SuspendLambda implements Function2 {
    public final SharedViewModel viewModel;

    public ThirdCaptionsEventSender(SharedViewModel sharedViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance runs the body once with Unit. The body never suspends, so the call
        // always returns Unit.
        ThirdCaptionsEventSender cc3 = (ThirdCaptionsEventSender) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        cc3.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ThirdCaptionsEventSender(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        SaveResult captionsSaveResult = new SaveResult(
                IntBoxing.boxBoolean(false),
                "CAPTIONS_GENERATING"
        );
        SharedViewModel sharedViewModel = this.viewModel;
        // The flag is written before the action runs, so the action already sees it as false.
        com.facebook.appevents.SharedViewModelActions.setProcessingFlag(sharedViewModel, captionsSaveResult);
        com.facebook.appevents.SharedViewModelActions.handleCaptionsAction(sharedViewModel, ThirdCaptionsAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
