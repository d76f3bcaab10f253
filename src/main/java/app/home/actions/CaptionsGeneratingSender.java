package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import ln.Function2;
import fn.IntBoxing;
import fn.SuspendLambda;
import bq.CoroutineScope;
import dn.Continuation2;
import en.CoroutineSingletons;
import kd.ResultKt;
import zm.SaveResult;
import zm.Unit;
import y5.FirstCaptionsAction;

/**
 * Sets the CAPTIONS_GENERATING flag to false, then dispatches FirstCaptionsAction to the view
 * model.
 */
public final class CaptionsGeneratingSender extends SuspendLambda implements Function2 {

    public final SharedViewModel viewModel;

    public CaptionsGeneratingSender(SharedViewModel sharedViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance runs the body once with Unit. The body never suspends, so the call
        // always returns Unit.
        CaptionsGeneratingSender cc1 = (CaptionsGeneratingSender) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        cc1.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new CaptionsGeneratingSender(this.viewModel, continuation);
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
        com.facebook.appevents.SharedViewModelActions.handleCaptionsAction(sharedViewModel, FirstCaptionsAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
