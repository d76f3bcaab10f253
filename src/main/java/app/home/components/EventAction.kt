/*
 * Click action bound to an index: request 0 hands the index itself to the callback, and any other
 * request sends an inspiration-dialog event for that index and then an analytics event.
 */
package app.home.components

import app.analytics2.SettingsChangeEvent
import app.home.remix.LogAnalyticalEvent
import app.home.remix.ShowDialog
import app.ui.dialogs.InspirationDialog

class EventAction(
    private val offset: Int,
    private val request: Int,
    private val mode: (Any?) -> Any?
) : () -> Unit {

    override fun invoke() {
        when (request) {
            0 -> mode(offset)
            else -> {
                mode(ShowDialog(InspirationDialog(offset)))
                mode(
                    LogAnalyticalEvent(
                        SettingsChangeEvent("Text_To_Image", "HS_Inspirations_Try", 0)
                    )
                )
            }
        }
    }
}
