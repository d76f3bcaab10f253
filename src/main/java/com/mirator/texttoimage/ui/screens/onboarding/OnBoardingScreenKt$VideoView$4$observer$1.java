/*
 * Keeps a VideoView in step with the host lifecycle. On ON_PAUSE it pauses playback, and on
 * ON_RESUME it seeks to the position held in a Compose state and starts again. The view arrives
 * through a shared Ref that the surrounding code fills in. The position state is only read here,
 * never written, and every other event is ignored.
 */
package com.mirator.texttoimage.ui.screens.onboarding;

import android.widget.VideoView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import androidx.compose.runtime.MutableState;

final class OnBoardingScreenKt$VideoView$4$observer$1 implements LifecycleEventObserver {
    /**
     * Holds the VideoView once assigned. A null element on pause or resume throws
     * UninitializedPropertyAccessException naming videoView.
     */
    public final Ref.ObjectRef<VideoView> $videoViewRef;
    /**
     * The value is in milliseconds, as VideoView.seekTo expects, and is read fresh at each resume.
     */
    public final MutableState<Integer> $positionState;

    public OnBoardingScreenKt$VideoView$4$observer$1(Ref.ObjectRef<VideoView> videoViewRef, MutableState<Integer> positionState) {
        this.$videoViewRef = videoViewRef;
        this.$positionState = positionState;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int ordinal = event.ordinal();
        // Ordinal 2 is ON_RESUME, ordinal 3 is ON_PAUSE.
        if (ordinal != 2) {
            if (ordinal != 3) {
                return;
            }
            VideoView videoView = this.$videoViewRef.element;
            if (videoView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
                throw null;
            }
            // Pausing does not copy the current playback position into positionState.
            videoView.pause();
            return;
        }
        VideoView videoView = this.$videoViewRef.element;
        if (videoView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoView");
            throw null;
        }
        // Seeking before start makes playback continue from the stored point. For example, a value
        // of 4000 resumes at 4 seconds instead of at the view's own position.
        videoView.seekTo(this.$positionState.getValue().intValue());
        VideoView resumedView = this.$videoViewRef.element;
        if (resumedView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoView");
            throw null;
        }
        resumedView.start();
    }
}
