/*
 * Coroutine body run once per Boolean received: it copies the value into the top bar's save-button
 * success flag and, when true, also sets loadingState to true. create stores the incoming value in
 * a fresh instance's newValue field, and invoke then runs that instance, so each value is handled
 * by its own object.
 */
package app.batchresult.ui;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.home.topbar.TopBarState;

public final class LoadingStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean newValue;

    public final TopBarState stateHolder;
    public final MutableState<Boolean> loadingState;

    public LoadingStateCollector(TopBarState stateHolder, MutableState<Boolean> loadingState, Continuation completion) {
        super(2, completion);
        this.stateHolder = stateHolder;
        this.loadingState = loadingState;
    }

    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        boolean newValue = this.newValue;
        if (newValue) {
            this.stateHolder.getSaveButtonSuccess().setValue(Boxing.boxBoolean(true));
            this.loadingState.setValue(Boolean.TRUE);
        } else if (!newValue) {
            this.stateHolder.getSaveButtonSuccess().setValue(Boxing.boxBoolean(false));
        }

        return Unit.INSTANCE;
    }

    public final Continuation create(Object value, Continuation completion) {
        LoadingStateCollector loadingStateCollector = new LoadingStateCollector(stateHolder, loadingState, completion);
        // Unboxing throws if the value is not a Boolean.
        loadingStateCollector.newValue = ((Boolean) value).booleanValue();
        return loadingStateCollector;
    }

    public Object invoke(Object value, Object completion) {
        return ((LoadingStateCollector) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
