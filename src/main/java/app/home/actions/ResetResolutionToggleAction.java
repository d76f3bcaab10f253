/*
 * Coroutine body that stores a chosen model in the UI state and logs whether its high resolution
 * toggle is on. It writes a copy of the current SharedUiState with settings passed into that copy
 * through updateUiState. It then sends a CustomEvent to the view model's analytics tracker, named
 * by the value of hdrToggleEnable.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import app.analytics2.CustomEvent;
import app.model.Model;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import analytics.AnalyticsTracker;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ResetResolutionToggleAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SharedViewModel viewModel;
    public final Model settings;

    public ResetResolutionToggleAction(SharedViewModel sharedViewModel, Model model, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
        this.settings = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetResolutionToggleAction(this.viewModel, this.settings, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ResetResolutionToggleAction resetSettingsAction = (ResetResolutionToggleAction) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        resetSettingsAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The state is updated before the event is logged, so the stored model already matches
        // what gets reported.
        this.viewModel.updateUiState(SharedUiState.copy((SharedUiState) this.viewModel.uiState.getValue(), null, null, null, null, null, 0, 0.0F, null, 0.0F, 0.0F, null, false, false,
                false, false, null, null, null, null, 0, null, null, null, null, null, 0, false, false, null, 0, null,
                null, null, null, this.settings, false, null, false, false, null, false, false, false, false, false, null, null,
                false, false, null, -1, 1048567));
        // hdrToggleEnable is a boxed Boolean and may be null.
        Boolean hdrToggleEnable = this.settings.hdrToggleEnable;
        String eventName;
        // The Enabled name is chosen only for true; false and null both log
        // High_Resolution_Toggle_Disabled.
        if(Intrinsics.areEqual(hdrToggleEnable, true)) {
            eventName = "High_Resolution_Toggle_Enabled";
        } else {
            eventName = "High_Resolution_Toggle_Disabled";
        }
        AnalyticsTracker logToAnalyticsTracker = this.viewModel.analytics;
        logToAnalyticsTracker.track(new CustomEvent(eventName, null));
        return Unit.INSTANCE;
    }
}
