/*
 * Suspending job that emits IdleViewState.INSTANCE to the activity's appUpdateHandler events when
 * invoked with a coroutine scope.
 */
package app.imagine.ui

import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.CoroutineScope
import viewstate.IdleViewState

class ActivityWaitJob(private val activity: ImagineActivity) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        activity.appUpdateHandler.events.emit(IdleViewState.INSTANCE)
    }
}
