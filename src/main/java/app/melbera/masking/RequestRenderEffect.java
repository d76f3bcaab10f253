/*
 * Coroutine body that calls requestRender on the GL view held in glViewState, once per run.
 */
package app.melbera.masking;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.GLViewBinding;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RequestRenderEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Read when the body runs rather than when the instance is built, so a binding set after
     * construction is still seen.
     */
    public final MutableState glViewState;

    public RequestRenderEffect(MutableState $glViewState, Continuation $completion) {
        super(2, $completion);
        glViewState = $glViewState;
    }

    @Override
    public final Object invoke(Object _this, Object $completion) {
        // A fresh instance is made through create and run to completion. It has no suspension
        // point and always returns Unit.
        return ((RequestRenderEffect) create((CoroutineScope) _this, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object _this, Continuation $completion) {
        return new RequestRenderEffect(glViewState, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown before the view is touched.
        kotlin.ResultKt.throwOnFailure($result);
        GLViewBinding binding = (GLViewBinding) glViewState.getValue();
        // Throws a NullPointerException when no binding is stored yet, so this must run only after
        // the GL view is bound.
        Intrinsics.checkNotNull(binding);
        binding.glView.requestRender();
        return Unit.INSTANCE;
    }
}
