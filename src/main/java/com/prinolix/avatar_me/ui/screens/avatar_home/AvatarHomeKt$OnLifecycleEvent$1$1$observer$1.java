package com.prinolix.avatar_me.ui.screens.avatar_home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import co.p_2;

import qn.y_2;

import x1.g3_2;

final class AvatarHomeKt$OnLifecycleEvent$1$1$observer$1 implements LifecycleEventObserver {
    public final g3_2<p_2<LifecycleOwner, Lifecycle.Event, y_2>> $handler;

    public AvatarHomeKt$OnLifecycleEvent$1$1$observer$1(g3_2<? extends p_2<? super LifecycleOwner, ? super Lifecycle.Event, y_2>> handlerState) {
        this.$handler = (g3_2<p_2<LifecycleOwner, Lifecycle.Event, y_2>>) (g3_2) handlerState;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The handler is read from state on every event instead of once at registration, so a
        // handler replaced later is the one that gets called.
        this.$handler.getValue().invoke(source, event);
    }
}
