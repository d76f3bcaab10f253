/*
 * Handles callbacks that carry an untyped event, with actionType choosing how. Type 0 runs the
 * action only when Permissions reports it granted. Any other type casts the event to LegalEvent,
 * opens one of three Settings URLs chosen by the event's ordinal, then runs the action.
 */
package app.ui.dialogs

import android.content.Context
import analytics.Permissions
import app.billing2.Settings
import app.image.util.openLink
import app.legal.ui.LegalEvent

class PermissionActionHandler(
    val context: Context,
    val action: () -> Unit,
    val actionType: Int
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (actionType) {
            0 -> {
                event as Boolean
                if (Permissions.isGranted(context)) {
                    action.invoke()
                }
            }

            else -> {
                val type = event as LegalEvent
                val ordinal = type.ordinal
                    when (ordinal) {
                    0 -> context.openLink(Settings.firstLegalUrl.value as String)
                    1 -> context.openLink(Settings.secondLegalUrl.value as String)
                    2 -> context.openLink(Settings.thirdLegalUrl.value as String)
                }
                // Runs even when the ordinal is above 2 and no link opened.
                action.invoke()
            }
        }
    }
}
