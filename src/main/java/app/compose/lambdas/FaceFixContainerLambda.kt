/*
 * Stores the arguments for the customize content and replays them as a call that takes a Composer
 * and an Int of changed flags. On invoke it wraps CustomizeContent in a composable lambda, casts
 * that lambda to a plain two-argument function and calls it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import app.compose.lambdas.CustomizeBottomSheetContent.CustomizeContent
import app.model.GeneratedImage

// Re-runs the customize content with the captured arguments when its scope recomposes.
class FaceFixContainerLambda(
    val state: GeneratedImage?,
    val isProSubscription: Boolean,
    val onFindFace: () -> Unit,
    val onResetFace: () -> Unit,
    val onProButtonClick: () -> Unit,
    val onEnhanceClick: () -> Unit,
    val onResetEnhance: () -> Unit,
    val onUpscaleAction: () -> Unit,
    val onFaceAction: () -> Unit,
    val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val content: @Composable () -> Unit = { CustomizeContent(
            state!!,
            isProSubscription,
            onFindFace,
            onResetFace,
            onProButtonClick,
            onEnhanceClick,
            onResetEnhance,
            onUpscaleAction,
            onFaceAction
        ) }
        // Both state and composer must be non-null at this point. The lowest bit of the stored
        // flags is set before updateChangedFlags, so 6 becomes 7.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer!!, updateChangedFlags(changedFlags or 1))
    }
}
