/*
 * A no-argument function whose effect depends on index. Index 0 builds and returns a RenderView
 * from the model's injected context, memory class and mask repository. Any other index sends a
 * home-option event to the view model and returns Unit.
 */
package app.melbera.masking

import app.render.RenderView
import com.bumptech.glide.e_2
import com.prinolix.melbera.ui.photo_lab_masking.PLMaskingViewModel

internal class MaskingActionLambda(
    val model: PLMaskingViewModel,
    val index: Int
): () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val component = model.assistedCapabilityFactory.module
                val context = component.componentImpl.applicationModule.context
                e_2.checkNotNullFromProvides(context)
                val size = component.viewModelCImpl.getMemoryClassMb()
                val maskRepo = model.maskRepo
                RenderView(context, size, maskRepo)
            }

            1 -> sendEvent()
            else -> sendEvent()
        }
    }

    private fun sendEvent() {
        // Index 1 selects home option 0; any other non-zero index, such as 2 or -1, selects option
        // 1.
        when (index) {
            1 -> model.onEvent(
                SelectHomeOption(0)
            )

            else -> model.onEvent(
                SelectHomeOption(1)
            )
        }

    }
}
