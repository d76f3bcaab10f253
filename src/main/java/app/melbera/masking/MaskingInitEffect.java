/*
 * Coroutine body that starts bitmap loading for the masking view model on the IO dispatcher.
 * invoke and create each build a fresh instance and store the incoming CoroutineScope in scope.
 * invokeSuspend then launches a child job in that scope, which calls loadBitmapCoroutine with the
 * model. It returns Unit at once without waiting for the load.
 */
package app.melbera.masking;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.prinolix.melbera.ui.photo_lab_masking.PLMaskingViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

public final class MaskingInitEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PLMaskingViewModel model;
    /**
     * Set by invoke or create before the body runs. invokeSuspend casts it to CoroutineScope, so
     * the body fails if it runs without one of those calls.
     */
    public Object scope;

    public MaskingInitEffect(PLMaskingViewModel $model, Continuation $completion) {
        super(2, $completion);
        model = $model;
    }

    @Override
    public final Object invoke(Object _this, Object $completion) {
        MaskingInitEffect effect = new MaskingInitEffect(model, (Continuation) $completion);
        effect.scope = (CoroutineScope) _this;
        // The body runs right away with Unit as its input and completes without suspending.
        return effect.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object _this, Continuation $completion) {
        MaskingInitEffect effect = new MaskingInitEffect(model, $completion);
        effect.scope = _this;
        return effect;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure($result);
        CoroutineScope $this$launch = (CoroutineScope) scope;
        // Dispatchers.IO keeps the load off the calling thread. The Job that launch returns is
        // dropped, and because the job is a child of scope, cancelling that scope also cancels the
        // load.
        BuildersKt.launch($this$launch, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, completion) -> LoadBitmapCoroutineKt.loadBitmapCoroutine(model, completion));
        return Unit.INSTANCE;
    }
}
