/*
 * Describes a clickableSingle modifier to inspection tooling by naming it clickable and recording
 * the same four arguments given to the modifier.
 */
package app.image.util

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.Role

internal class ClickableInspectorInfo(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val onClick: () -> Unit
) : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {

        info.name = "clickable"

        info.properties.set("enabled", enabled)
        info.properties.set("onClickLabel", onClickLabel)

        info.properties.set("role", role)

        // onClick is recorded as given, not the wrapped action.
        info.properties.set("onClick", onClick)

    }
}
