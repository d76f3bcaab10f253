/*
 * Wraps several prompt actions as a no-argument function. invoke picks a branch by kind, turns
 * value into an event, a navigation path or the raw string, and hands the result to callback. The
 * kind 5 branch sends two events in a fixed order.
 */
package app.gallery.prompt

import app.analytics2.SettingsChangeEvent
import app.home.remix.ChangeCyvoNorState
import app.home.remix.LogAnalyticalEvent
import events.BackEvent
import events.NavigateEvent
import events.NavigateUpEvent

// Shared callback for several prompt actions; kind selects which action runs.
class PromptActionCallback(
    private val callback: (Any?) -> Unit,
    private val value: String,
    private val kind: Int
) : () -> Unit {

    /**
     * Builds the kind 4 callback, so invoking it chooses between going back and navigating up.
     */
    constructor(value: String, callback: (Any?) -> Unit) : this(callback, value, 4)

    override fun invoke() {
        when (kind) {
            // A value such as "cats" yields a path ending in "/cats".
            3 -> callback(NavigateEvent("MelbeRaGallery/prompt generator gallery/" + value))
            // Only the exact, case-sensitive Text_To_Image string sends BackEvent; any other value
            // sends NavigateUpEvent.
            4 -> if (value == "Text_To_Image") {
                callback(BackEvent)
            } else {
                callback(NavigateUpEvent)
            }
            5 -> {
                // The state change goes out before the analytics log, and each goes through its
                // own callback call.
                callback(
                    ChangeCyvoNorState(
                        2
                    )
                )
                callback(
                    LogAnalyticalEvent(
                        SettingsChangeEvent(
                            value, "HS_Tag_Keywords", 0
                        )
                    )
                )
            }
            else -> callback(value)
        }
    }
}
