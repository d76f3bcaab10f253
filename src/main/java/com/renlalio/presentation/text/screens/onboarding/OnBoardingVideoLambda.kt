/*
 * Packs three unrelated callbacks into one Function1 class whose behavior is chosen by an integer
 * kind fixed at construction: playing a raw-resource video in the bound media view, computing a
 * horizontally centered IntOffset, and adding items to a lazy list. Each companion factory stores
 * its arguments in the untyped value, state and arg slots, and invoke casts them back, so a
 * factory and its branch must agree on the types.
 */
package com.renlalio.presentation.text.screens.onboarding

import android.content.Context
import android.net.Uri
import android.widget.VideoView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import app.click.CommonUtils
import com.tellavex.presentation.image.databinding.OnboardingBinding
import kotlin.jvm.internal.Ref

/**
 * Shared implementation of several single-argument lambdas, selected by [kind]:
 * binding the onboarding video, computing a centered offset, and filling a lazy list.
 */
private class OnBoardingVideoLambda private constructor(private val kind: Int, private val value: Int, private val state: Any?, private val arg: Any?) :
  (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            ONBOARDING_VIDEO -> {
                // The media view is stored in the shared ref before playback starts, so any holder
                // of the same ref sees the view once this branch has run.
                val mediaView = (p1 as OnboardingBinding).mediaView
                ((state as Ref.ObjectRef<VideoView>))!!.element = mediaView
                val loadingActivity = CommonUtils.findActivity( arg as Context)
                val uri = "android.resource://" + loadingActivity?.packageName + "/" + value
                val video = ((state as Ref.ObjectRef<VideoView>).element
                )
                video.setVideoURI(Uri.parse(uri))
                video.start()
                video.setOnCompletionListener { }
                Unit
            }
            END_VIDEO -> {
                val value0 = ((state as MutableState<Offset>)).value
                val intSize = (arg as MutableState<Int>).value
                // Centers horizontally on the stored point, with y fixed to value; for example, x
                // 200.7, width 50 and value 10 give IntOffset(175, 10), because x is truncated and
                // the width is halved by integer division.
                val position = IntOffset(value0.x.toInt()-intSize/2, value)
                position
            }
            else -> {
                val receiver0 = p1 as LazyListScope
                // A null list is treated as empty, so no items are added.
                val list: List<Any?> = (state as List<Any?>?) ?: emptyList()
                val keyFactory = arg as (Any?) -> Any?
                receiver0.items(list) { item ->
                    ItemContent(item, keyFactory, value)
                }
                Unit
            }
        }
    }
    companion object {
        private const val ONBOARDING_VIDEO = 0
        private const val END_VIDEO = 1
        /**
         * No branch matches AUTO_SOURCE by name; the else branch handles it, along with any other
         * kind.
         */
        private const val AUTO_SOURCE = 2

        fun onBoardingVideo(binding: Ref.ObjectRef<VideoView?>, loadingVideoResId: Int, context: Context) = OnBoardingVideoLambda(ONBOARDING_VIDEO,  loadingVideoResId, binding, context )

        fun endVideo( value: Int, iconSize: MutableState<Offset?>, scale: MutableState<Int>) =
            OnBoardingVideoLambda(END_VIDEO, value, iconSize, scale)

        fun autoSource(sourceChecked: List<Any?>?, value: Int,  itemContent: (Any?) -> Any?) =
            OnBoardingVideoLambda(AUTO_SOURCE, value,sourceChecked, itemContent)
    }
}
