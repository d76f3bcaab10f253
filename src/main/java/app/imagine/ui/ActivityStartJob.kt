/*
 * Suspending job that emits ErrorViewState.INSTANCE to the activity's appUpdateHandler events;
 * UpdateResponseHandler launches it in the lifecycle scope.
 */
package app.imagine.ui

import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.CoroutineScope
import viewstate.ErrorViewState

class ActivityStartJob(private val activity: ImagineActivity) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        activity.appUpdateHandler.events.emit(ErrorViewState.INSTANCE)
    }
}
