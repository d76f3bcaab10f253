package app.melbera.masking;

import bq.CoroutineScope;

import com.prinolix.melbera.ui.photo_lab_masking.PLMaskingViewModel;

import dn.Continuation;

import fn.SuspendLambda;

import ln.Function2;

import app.home.topbar.TopBarState;

import zm.Unit;

/**
 * Copies the model's isSupported value into the top bar state each time it runs.
 */
public final class SyncStateEffect extends SuspendLambda implements Function2 {

    public final TopBarState topBarState;
    public final PLMaskingViewModel model;

    public SyncStateEffect(TopBarState $topBarState, PLMaskingViewModel $model, Continuation $completion) {
        super(2, $completion);
        topBarState = $topBarState;
        model = $model;
    }

    @Override
    public final Object invoke(Object _this, Object $completion) {
        return ((SyncStateEffect) create((CoroutineScope) _this, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object _this, Continuation $completion) {
        return new SyncStateEffect(topBarState, model, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        en.b_2.c();
        kd.b_2.O($result);
        // This is a one-time copy of the current value. Later changes to the model reach the top
        // bar only when this runs again.
        topBarState.isSupported.setValue(model.isSupported.getValue());
        return Unit.INSTANCE;
    }
}
