package app.imagine.ui

import analytics.isAllowed
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.CoroutineScope
import viewstate.ErrorViewState

class ConditionalActivityStartJob(private val activity: ImagineActivity) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Emits ErrorViewState only when isAllowed(activity) is true. Otherwise nothing is
        // emitted.
        if (isAllowed(activity))
            activity.appUpdateHandler.emit(ErrorViewState)
    }
}
