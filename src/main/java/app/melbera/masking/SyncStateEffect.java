/*
 * Coroutine body that copies the view model's current supported-state value into the top bar's
 * apply-button enabled flag. Each run reads isSupportedState once and writes that value through
 * getApplyButtonEnabled. It does not observe the state afterwards, so a later change reaches the
 * button only if the body runs again.
 */
package app.melbera.masking;

import kotlinx.coroutines.CoroutineScope;

import com.prinolix.melbera.ui.photo_lab_masking.PLMaskingViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.home.topbar.TopBarState;

import kotlin.Unit;

public final class SyncStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Target of the write: only its apply-button enabled state is changed.
     */
    public final TopBarState topBarState;
    public final PLMaskingViewModel model;

    public SyncStateEffect(TopBarState $topBarState, PLMaskingViewModel $model, Continuation $completion) {
        super(2, $completion);
        topBarState = $topBarState;
        model = $model;
    }

    @Override
    public final Object invoke(Object _this, Object $completion) {
        // Builds a fresh instance with the same top bar state and model, then runs it. The body
        // never suspends and returns Unit.
        return ((SyncStateEffect) create((CoroutineScope) _this, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object _this, Continuation $completion) {
        return new SyncStateEffect(topBarState, model, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure($result);
        // The value is read and written in one step. Whatever isSupportedState holds at this
        // moment, including null, is set on the button state unchanged.
        topBarState.getApplyButtonEnabled().setValue(model.isSupportedState().getValue());
        return Unit.INSTANCE;
    }
}
