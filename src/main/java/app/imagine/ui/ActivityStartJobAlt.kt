/*
 * Emits ErrorViewState.INSTANCE to appUpdateHandler events like ActivityStartJob, but implements
 * suspend (CoroutineScope) -> Unit, so it passes as a function value.
 */
package app.imagine.ui

import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.CoroutineScope
import viewstate.ErrorViewState

class ActivityStartJobAlt(private val activity: ImagineActivity) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        activity.appUpdateHandler.events.emit(ErrorViewState.INSTANCE)
    }
}
