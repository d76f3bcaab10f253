/*
 * Pauses a VideoView when the lifecycle pauses, and on resume seeks it to the stored position and
 * starts it again. The view is read from the Ref at each event, so it can be assigned after the
 * observer is registered, but it must be set before the first pause or resume.
 */
package com.renlalio.presentation.text.screens.onboarding

import android.widget.VideoView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

internal class VideoViewObserver(
    private val videoViewRef: Ref.ObjectRef<VideoView>,
    private val seekPosition: MutableState<Int>
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {

        when(event) {
            Lifecycle.Event.ON_PAUSE -> {
                val videoView = videoViewRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property videoView has not been initialized")
                videoView.pause()
            }

            Lifecycle.Event.ON_RESUME -> {
                val videoView = videoViewRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property videoView has not been initialized")
                videoView.apply {
                    // Resumes from whatever position other code stored; this class only reads it.
                    seekTo(seekPosition.value)
                    start()
                }
            }
            else -> {}
        }
    }
}
