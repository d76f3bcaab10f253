/*
 * One-argument callback that casts its argument to a type chosen by mode and then runs the stored
 * action. Modes 5 and 7 log first.
 */
package app.ui.dialogs

import app.logging.AdDebug
import app.logging.AppLogger
import app.model.Model
import app.model.Style

class DialogActionHandler(
    private val mode: Int,
    private val action: () -> Unit
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            in 0..18 -> {
                // A non-Boolean argument throws ClassCastException here and a null throws
                // NullPointerException, so action never runs.
                val bool = p1 as Boolean
                // Modes 5 and 7 also log and call AdDebug.log() first.
                if (mode == 5 || mode == 7) {
                    AppLogger.tag("alex")
                    AdDebug.log()
                }
                action()
            }

            19 -> {
                // Modes 19 and 20 fail the same way if the argument has the wrong type.
                val style = p1 as Style
                action()
            }

            20 -> {
                val model = p1 as Model
                action()
            }

            else -> {
                // Modes below 0 or above 20 skip any cast, so an argument of any type, or null, is
                // accepted.
                action()
            }
        }
    }
}
