/*
 * Forwards each lifecycle event, with its owner, to the handler held in a Compose State. The
 * handler is read from the State at every event rather than once at construction. Swapping the
 * State's value therefore changes what later events call without registering the observer again.
 */
package com.prinolix.avatar_me.ui.screens.avatar_home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.State;

final class AvatarHomeKt$OnLifecycleEvent$1$1$observer$1 implements LifecycleEventObserver {
    public final State<Function2<LifecycleOwner, Lifecycle.Event, Unit>> $handler;

    public AvatarHomeKt$OnLifecycleEvent$1$1$observer$1(State<? extends Function2<? super LifecycleOwner, ? super Lifecycle.Event, Unit>> handlerState) {
        // An unchecked cast that only narrows the wildcard type; no check happens at run time.
        this.$handler = (State<Function2<LifecycleOwner, Lifecycle.Event, Unit>>) (State) handlerState;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        this.$handler.getValue().invoke(source, event);
    }
}
