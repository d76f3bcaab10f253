package app.imagine.ui

import androidx.lifecycle.lifecycleScope
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import viewstate.ErrorViewState

class ConditionalActivityStartJob(private val activity: ImagineActivity) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Emits ErrorViewState only while the activity's lifecycle scope is active. Otherwise
        // nothing is emitted.
        if (activity.lifecycleScope.isActive)
            activity.appUpdateHandler.events.emit(ErrorViewState.INSTANCE)
    }
}
