/*
 * Builds the clickable Modifier used by clickableSingle, with the current indication and a
 * remembered interaction source. Each click is routed to ManagerClickAction instead of calling
 * onClick directly, and it must be invoked inside composition.
 */
package app.image.util

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

internal class ClickableComposable(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(manager: RecomposeBeldeRex): Modifier {
        val indication = LocalIndication.current
        // remember keeps one interaction source across recompositions, so press state is not lost.
        val interactionSource = remember { MutableInteractionSource() }

        return Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = ManagerClickAction(manager, onClick)
        )
    }
}
