package com.renlalio.presentation.text.screens.onboarding

import android.widget.VideoView
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Stores the playback position every 33 ms, makes the view visible once playback has passed 50 ms
 * and calls [onFinished] while the position is past 9420 ms. Returns once the stored position
 * reaches the video's duration.
 */
private suspend fun VideoPositionPoller(
    videoViewRef: Ref.ObjectRef<VideoView?>,
    position: MutableState<Int>,
    onFinished: () -> Unit
) {
    while (true) {
        val videoView = videoViewRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property videoView has not been initialized")
        // Duration stays non-positive until the media is ready, so nothing is stored or checked
        // before then.
        if (videoView.duration > 0) {
            // This is the only exit from the loop. Without it the loop keeps polling every 33 ms.
            if (position.value >= videoView.duration) break
            if (videoView.currentPosition > 50) {
                videoView.alpha = 1f
            }
            position.value = videoView.currentPosition
            // onFinished runs on every poll once the position passes 9420 ms, so it must tolerate
            // repeated calls.
            if (position.value > 9420) {
                onFinished()
            }
        }
        delay(33)
    }
}
