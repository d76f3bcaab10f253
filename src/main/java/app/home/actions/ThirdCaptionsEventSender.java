/*
 * Passes a (false, "CAPTIONS_GENERATING") pair to setProgress and then gives ThirdCaptionsAction
 * to handleCaptionsAction; that order means the handler sees the progress value already set.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;
import y5.ThirdCaptionsAction;

public final class ThirdCaptionsEventSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedViewModel viewModel;

    public ThirdCaptionsEventSender(SharedViewModel sharedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance bound to the caller's continuation does the work; since the body never
        // suspends, the value returned is always Unit.
        ThirdCaptionsEventSender cc3 = (ThirdCaptionsEventSender) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cc3.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Nothing but the view model is captured, so nothing else needs copying.
        return new ThirdCaptionsEventSender(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown here, before any call on the view model.
        ResultKt.throwOnFailure(obj);
        Pair captionsSaveResult = new Pair(
                Boxing.boxBoolean(false),
                "CAPTIONS_GENERATING"
        );
        SharedViewModel sharedViewModel = this.viewModel;
        com.facebook.appevents.h_2.setProgress(sharedViewModel, captionsSaveResult);
        // ThirdCaptionsAction.INSTANCE is a single shared object, so every run sends the same
        // action.
        com.facebook.appevents.SharedViewModelActions.handleCaptionsAction(sharedViewModel, ThirdCaptionsAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
