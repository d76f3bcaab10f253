/*
 * Passes DialogSingletonH.INSTANCE to setShowErrorDialog, shows the paywall only when the
 * subscription state reports no subscription, and then records a SettingsChangeEvent. The event is
 * tracked for subscribed and unsubscribed users alike, after the paywall decision.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import app.analytics2.SettingsChangeEvent;
import app.ui.dialogs.DialogSingletonH;

public final class PremiumCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedViewModel viewModel;

    public PremiumCheckContinuation(SharedViewModel sharedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PremiumCheckContinuation pcVar = (PremiumCheckContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pcVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model is captured, so a new instance needs nothing else.
        return new PremiumCheckContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        DialogSingletonH dialogSingletonH = DialogSingletonH.INSTANCE;
        SharedViewModel sharedViewModel = this.viewModel;
        com.facebook.appevents.h_2.setShowErrorDialog(sharedViewModel, dialogSingletonH);
        // isSubscribed is read once, when the body runs; a subscribed user gets the dialog change
        // but no paywall.
        if (!((Boolean) Boolean.valueOf(sharedViewModel.subscriptionState.isSubscribed())).booleanValue()) {
            com.facebook.appevents.SharedViewModelActions.setPaywallVisible(sharedViewModel, true);
        }
        // The two strings and the 0 are fixed, so every run records the same event values.
        sharedViewModel.trackEvent(new SettingsChangeEvent("Text_To_Image", "Auto_Home_IAP", 0));
        return Unit.INSTANCE;
    }
}
