/*
 * The body of a coroutine that installs a menu-click handler on the top bar state held in
 * drawerOpen. The handler is an ActionLambda built with 23, the captured scope and drawerState.
 * invoke creates a fresh copy and runs the body at once without suspending.
 */
package app.imagine.ui;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;

import app.dialog.ActionLambda;
import app.home.topbar.TopBarState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DrawerStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Although typed as a plain MutableState, it holds a TopBarState, which invokeSuspend casts.
     */
    public final MutableState drawerOpen;
    public final DrawerState drawerState;
    public final CoroutineScope scope;

    public DrawerStateCoroutine(MutableState mutableState, CoroutineScope coroutineScope, DrawerState drawerState, Continuation continuation2) {
        super(2, continuation2);
        this.drawerOpen = mutableState;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The lambda's own argument is ignored. The new instance reuses the captured state, scope
        // and drawer.
        CoroutineScope coroutineScope = this.scope;
        DrawerState drawerState = this.drawerState;
        return new DrawerStateCoroutine(this.drawerOpen, coroutineScope, drawerState, continuation2);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope, runs the body immediately and returns Unit.
        DrawerStateCoroutine drawerStateCoroutine = (DrawerStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        drawerStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast fails with ClassCastException if the state holds anything other than a
        // TopBarState.
        TopBarState value = (TopBarState) this.drawerOpen.getValue();
        ActionLambda actionLambda = new ActionLambda(23, this.scope, this.drawerState);
        // Forces a NullPointerException here if the state holds null, before setOnMenuClick is
        // reached.
        value.getClass();
        // Replaces any earlier handler, so running the coroutine again installs a new but
        // equivalent lambda.
        value.setOnMenuClick(actionLambda);
        return Unit.INSTANCE;
    }
}
