/*
 * Asks remote config for the promotion status and passes the view model to h_2.N only when that
 * status is true.
 */
package app.home.actions

import com.facebook.appevents.h_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

class ConditionalTask(private val viewModel: SharedViewModel) {
    suspend fun run() {
        val shouldShowPromotion = viewModel.remoteConfigUseCase.getGeniePromotionStatus()
        if (shouldShowPromotion) {
            h_2.N(viewModel)
        }
    }
}
