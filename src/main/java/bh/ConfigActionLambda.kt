/*
 * Turns a captured callback or state into a zero-argument function whose effect depends on an
 * integer kind. For kinds 0 to 3, perform casts payload to a one-argument callback and sends it a
 * toggle value, dialog request, history clear or analytics events, depending on kind and enabled.
 */
package bh

import app.analytics2.CustomEvent
import app.analytics2.SettingsChangeEvent
import android.os.Bundle
import app.ui.dialogs.DialogSingletonH
import app.home.remix.ClearHistory
import app.home.remix.LogAnalyticalEvent
import app.home.remix.ShowDialog
import app.billing2.IdleState
import stateholders.IdleStateHolder

/**
 * Callback whose behaviour is chosen by [kind]: kinds 0 to 3 forward actions to the
 * captured callback, any other kind wraps the captured state.
 */
class ConfigActionLambda(
    private val kind: Int,
    private val payload: Any,
    private val enabled: Boolean,
) : () -> Any {

    /**
     * Stores the callback as payload. With this constructor, kind must be 0 to 3, because any
     * other kind casts payload to IdleState.
     */
    constructor(
        kind: Int,
        isEnabled: Boolean,
        onEnabledChanged: (Any) -> Unit,
    ) : this(kind = kind, payload = onEnabledChanged, enabled = isEnabled)

    override fun invoke(): Any {
        return when (kind) {
            0, 1, 2, 3 -> perform()
            else -> IdleStateHolder(payload as IdleState, enabled)
        }
    }

    /**
     * The cast checks only that payload is a one-argument function. Its argument type is erased,
     * so the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun perform() {
        when (kind) {
            // Sends the negation of enabled: true sends false, and false sends true.
            0 -> (payload as (Any) -> Unit)(!enabled)

            1 -> {
                val onActionChanged = payload as (Any) -> Unit
                // The dialog is requested only when disabled, and always before the two analytics
                // events, which are sent either way.
                if (!enabled) {
                    onActionChanged(ShowDialog(DialogSingletonH.INSTANCE))
                }
                onActionChanged(
                    LogAnalyticalEvent(SettingsChangeEvent(
                        "Text_To_Image",
                        "HS_Negative_Prompt",
                        0,
                    ))
                )
                val logAnalytical =
                    LogAnalyticalEvent(CustomEvent("Tap_On_Negative_Prompt", Bundle().apply {
                        putString("screen_name", "Text_To_Image")
                    }))
                onActionChanged(logAnalytical)
            }

            else -> {
                // Kinds 2 and 3 reach this branch. When disabled nothing is sent; when enabled,
                // the history clear goes out before its event.
                if (enabled) {
                    val onActionClicked = payload as (Any) -> Unit
                    onActionClicked(ClearHistory.INSTANCE)
                    onActionClicked(
                        LogAnalyticalEvent(
                            SettingsChangeEvent(
                                "Text_To_Image",
                                "HS_Generate_button",
                                0,
                            )
                        )
                    )
                }
            }
        }
    }
}
