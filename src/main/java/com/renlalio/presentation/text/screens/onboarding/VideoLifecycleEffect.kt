/*
 * Serves as a DisposableEffect body that builds a VideoViewObserver over the shared video ref and
 * position state, attaches it to the current lifecycle owner, and returns an EffectDisposer
 * holding the same ref, owner state and observer.
 */
package com.renlalio.presentation.text.screens.onboarding

import android.widget.VideoView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import app.image.components.EffectDisposer
import kotlin.jvm.internal.Ref

private class VideoLifecycleEffect(
  private val ownerState: State<LifecycleOwner>,
  private val videoViewRef: Ref.ObjectRef<VideoView?>,
  private val position: MutableState<Int>
) : (DisposableEffectScope) -> DisposableEffectResult {
  override operator fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    val observer = VideoViewObserver(videoViewRef as Ref.ObjectRef<VideoView>, position)
    // The observer is added to whichever owner the state holds at the moment the effect runs.
    ownerState.value.lifecycle.addObserver(observer)
    return EffectDisposer(videoViewRef, ownerState, observer)
  }
}
