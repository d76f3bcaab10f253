/*
 * Records each lifecycle event into a Compose MutableState, overwriting the previous one, so code
 * reading that state sees the most recent event.
 */
package com.prinolix.avatar_me.ui.screens.onboarding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.MutableState;

final class AvatarOnBoardingScreenKt$AvatarOnBoardingContent$1$observer$1 implements LifecycleEventObserver {
    public final MutableState<Lifecycle.Event> $eventState;

    public AvatarOnBoardingScreenKt$AvatarOnBoardingContent$1$observer$1(MutableState<Lifecycle.Event> eventState) {
        this.$eventState = eventState;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        this.$eventState.setValue(event);
    }
}
