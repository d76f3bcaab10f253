/*
 * One callback class whose kind decides which advanced setting of the selected image a new value
 * goes to. Kind 0 casts the value to String, stores it as the negative prompt through an
 * UpdateBottomSheetState event and tracks the change. Kind 1 only tracks, and only when the seed
 * is non-null and differs from the current one. Any other kind turns the Number into a Float and
 * hands it to the Float overload. Every branch that reads selectedImage.value requires an image to
 * be selected, or it throws.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

import app.analytics2.SettingsChangeEvent
import app.editor.state.UpdateBottomSheetState
import app.editor.state.copy
import kotlin.jvm.internal.Lambda

class ResultFieldCallback(
    private val viewModel: ResultViewModel,
    private val sID: String,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(any: Any?) {

        when (kind) {
            0 -> {
                val promptText = any as String
                val updated = viewModel.selectedImage.value!!.copy(bsNegPrompt = promptText)
                viewModel.onEvent(UpdateBottomSheetState(updated))

                viewModel.analytics.track(SettingsChangeEvent(sID, "EP_Advance_settings_Negative_prompt", 2))
            }
            1 -> {
                val seedValue = any as Long?
                if (seedValue != null && viewModel.selectedImage.value!!.seed != seedValue) {
                    viewModel.analytics.track(SettingsChangeEvent(sID, "EP_Advance_settings_Seed", 2))
                }
            }
            2 -> {
                this.invoke((any as Number).toFloat())
            }
            else -> {
                this.invoke((any as Number).toFloat())
            }
        }
    }

    /**
     * Kind 2 tracks first and then writes cfgScale. Every other kind writes bsStrength first and
     * then tracks. For example, a Double 0.75 from the generic overload becomes strength 0.75f.
     */
    fun invoke(value: Float) {

        when (kind) {
            2 -> {
                viewModel.analytics.track(SettingsChangeEvent(sID, "EP_Advance_settings_CFG_scale", 2))
                viewModel.onEvent(UpdateBottomSheetState(viewModel.selectedImage.value!!.copy(cfgScale = value)))
            }
            else -> {
                viewModel.onEvent(UpdateBottomSheetState(viewModel.selectedImage.value!!.copy(bsStrength = value)))
                viewModel.analytics.track(SettingsChangeEvent(sID, "EP_Advanced_Settings_Image_Strength", 2))
            }
        }
    }
}
