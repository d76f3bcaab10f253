package app.handlers

import kotlinx.coroutines.flow.MutableStateFlow

import app.analytics2.SettingsChangeEvent as AnalyticsEvent
import app.home.components.AdvanceSettingsFlags
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import settings.AdvanceSettingsVisibility

import app.home.topbar.TopBarState as BatchAppState

import app.batchresult.ui.ChangeImageSelection as ImageSelected
import app.batchresult.ui.ResultViewModelState as ResultScreenState
import app.batchresult.model.SelectedImageModel as ImageModel

import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel

// A single function object whose behaviour is selected by tag.
// Tags 15, 22, 23 and 26 stand here; the other tags (and the headers, disposable-effect and lazy-list
// forms) stand in ViewActionsOtherKinds.kt, which stays out of the build: they read classes of
// other versions of the program.
class ViewActions(
    val tag: Int,
    val owner: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Returns Unit. owner and extra must have the type each tag casts them to, or a
     * ClassCastException is thrown.
     */
    override fun invoke(o1: Any?): Any? {
        when (tag) {
            // The advanced settings sheet's switches: the home's shown settings become o1.
            15 -> {
                val options = o1 as AdvanceSettingsVisibility
                val model = owner as SharedViewModel
                val updated = (extra as AdvanceSettingsFlags).copy(features = options)
                val newOptions = updated.features
                val negativePrompt = newOptions.showNegativePrompt
                val state = model.advanceSettingsState
                val oldNegativePrompt = state.value.features.showNegativePrompt
                val tracker = model.persistenceUseCase
                // Only the first changed option is reported and stored.
                if (negativePrompt != oldNegativePrompt) {
                    model.trackEvent(AnalyticsEvent(3, "Text_To_Image", newOptions.showNegativePrompt))
                    tracker.toggleFlag.invoke("text to image", "ttm negative prompt")
                } else {
                    val oldAspectRatio = state.value.features.showAspectRatio
                    val aspectRatio = newOptions.showAspectRatio
                    if (aspectRatio != oldAspectRatio) {
                        model.trackEvent(AnalyticsEvent(0, "Text_To_Image", aspectRatio))
                        tracker.toggleFlag.invoke("text to image", "ttm aspect ratio")
                    } else {
                        val oldSeed = state.value.features.showSeed
                        val seed = newOptions.showSeed
                        if (seed != oldSeed) {
                            model.trackEvent(AnalyticsEvent(4, "Text_To_Image", seed))
                            tracker.toggleFlag.invoke("text to image", "ttm seed")
                        } else {
                            val oldCfg = state.value.features.showCfg
                            val cfg = newOptions.showCfg
                            if (cfg != oldCfg) {
                                model.trackEvent(AnalyticsEvent(1, "Text_To_Image", cfg))
                                tracker.toggleFlag.invoke("text to image", "ttm cfg")
                            } else {
                                val oldSteps = state.value.features.showSteps
                                val steps = newOptions.showSteps
                                if (steps != oldSteps) {
                                    model.trackEvent(AnalyticsEvent(5, "Text_To_Image", steps))
                                    tracker.toggleFlag.invoke("text to image", "ttm stesp")
                                } else {
                                    val oldHd = state.value.features.showHighRes
                                    val hd = newOptions.showHighRes
                                    if (hd != oldHd) {
                                        model.trackEvent(AnalyticsEvent(2, "Text_To_Image", hd))
                                        tracker.toggleFlag.invoke("text to image", "ttm hd")
                                    }
                                }
                            }
                        }
                    }
                }
                // Stored last, so every comparison above reads the previous options. It is written
                // even when no option changed.
                state.value = updated
            }
            // The selection event is sent first; the save flag then mirrors the picked image.
            22 -> {
                val imageModel = o1 as ImageModel
                (owner as BatchUpScaleResultViewModel).handleEvent(ImageSelected(imageModel))
                (extra as BatchAppState).saveButtonSuccess.value = imageModel.saved
            }
            23 -> invoke(o1 as String)
            // owner may be null and is skipped then; extra is always invoked afterwards.
            26 -> {
                (owner as Function1<Any?, Any?>?)?.invoke(o1)
                (extra as Function1<Any?, Any?>).invoke(o1)
            }
        }
        return Unit
    }

    /**
     * Tag 23 hands the text to its callback, then clears the screen message.
     */
    fun invoke(s: String) {
        when (tag) {
            23 -> {
                val callback = owner as Function1<String, Unit>
                callback.invoke(s)
                val uiState: MutableStateFlow<ResultScreenState> = (extra as BatchUpScaleResultViewModel).uiState
                // Retries until the cleared state is stored without a concurrent overwrite.
                while (true) {
                    val value: ResultScreenState = uiState.value
                    // The clear is applied only if the state was not replaced since it was read.
                    // The caller's callback has already run by then.
                    if (uiState.compareAndSet(value, ResultScreenState.copy(value, false, null, null, "", null, false, false, false, 247))) {
                        break
                    }
                }
            }
        }
    }
}
