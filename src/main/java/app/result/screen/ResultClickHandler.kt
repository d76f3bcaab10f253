/*
 * Maps one result-screen click, chosen by actionId, to analytics and view-model events. Each press
 * records a SettingsChangeEvent with the caller's source. Regenerate and upscale then branch on
 * networkManager.isPremium(), customize launches a sheet update in viewModelScope, feedback shows
 * a dialog, and the unmatched case sends ObserveObjectRequest. Cases 4 and 5 record analytics
 * only.
 */
package app.result.screen

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import app.analytics2.SettingsChangeEvent
import app.editor.state.ChangeEnhanceSheetVisibility
import app.editor.state.ChangeMoreSheetVisibility
import app.editor.state.NavigateBack
import app.editor.state.ObserveObjectRequest
import app.editor.state.ShowSaveResult
import com.valrebex.home.screens.result_screen.ResultViewModel
import kotlinx.coroutines.launch

class ResultClickHandler(private val viewModel: ResultViewModel, private val source: String, private val actionId: Int) :
    Function0<Unit> {
    /**
     * Every actionId, 0 to 5 or any other, is passed on to handleAction, which switches on it
     * again.
     */
    override fun invoke() {
        when (actionId) {
            0 -> handleAction()
            1 -> handleAction()
            2 -> handleAction()
            3 -> handleAction()
            4 -> handleAction()
            5 -> handleAction()
            else -> {
                handleAction()
            }
        }
    }

    private fun handleAction() {
        when (actionId) {
            0 -> {
                /* Regenerate */
                viewModel.analytics.track(
                    SettingsChangeEvent(
                        source, "Rs_Generate_More", 2
                    )
                )
                // Non-premium users get the more sheet and premium users are sent back with
                // NavigateBack; RS_Generate_More is tracked in both cases.
                if (!viewModel.networkManager.isPremium()) viewModel.onEvent(ChangeMoreSheetVisibility(true))
                else viewModel.onEvent(NavigateBack.INSTANCE)
                viewModel.trackEvent("RS_Generate_More")
            }

            1 -> {
                /* switch to Customize */
                // Runs in viewModelScope, so the sheet update is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(block = UpdateCustomizeSheet(viewModel, true, null) as suspend CoroutineScope.() -> Unit)
                // The analytics label names the enhance icon while trackEvent names the customize
                // icon; both are sent as soon as launch returns, without waiting for the sheet
                // update.
                viewModel.analytics.track(
                    SettingsChangeEvent(
                        source, "Rs_Enhance_Icon", 2
                    )
                )
                viewModel.trackEvent("RS_Customize_Icon_click")
            }

            2 -> {
                /* feedback */
                viewModel.analytics.track(
                    SettingsChangeEvent(
                        source, "Rs_Feedback_icon", 2
                    )
                )
                viewModel.trackEvent("RS_Feedback_Icon")
                viewModel.setDialogVisible(true)
            }

            3 -> {
                /* Upscale */
                viewModel.analytics.track(
                    SettingsChangeEvent(
                        source, "Rs_Upscale", 2
                    )
                )
                viewModel.trackEvent("RS_Upscale_Click")
                // Unlike regenerate, both tracking calls run before the premium check; non-premium
                // users get the enhance sheet and premium users get ShowSaveResult.
                if (!viewModel.networkManager.isPremium()) viewModel.onEvent(
                    ChangeEnhanceSheetVisibility(true)
                )
                else viewModel.onEvent(ShowSaveResult.INSTANCE)
            }

            4 -> {
                /* Models */
                viewModel.analytics.track(
                    SettingsChangeEvent(
                        source, "EP_Models", 2
                    )
                )
            }

            5 -> {
                /* Prompt edit */
                viewModel.analytics.track(
                    SettingsChangeEvent(
                        source, "EP_prompt_edit", 2
                    )
                )
            }

            else -> {
                /* Modes */
                viewModel.onEvent(ObserveObjectRequest)
                // Reached by actionId 6 and above or any negative value; ObserveObjectRequest goes
                // to onEvent before the analytics event is recorded.
                viewModel.analytics.track(
                    SettingsChangeEvent(
                        source, "EP_Modes", 2
                    )
                )
            }
        }
    }
}
