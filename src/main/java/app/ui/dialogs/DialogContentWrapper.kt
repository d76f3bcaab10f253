/*
 * Bundles every argument for a dialog into one object and forwards them to DialogContent.show when
 * invoked during composition. The dialog can then be stored or passed as a plain value and drawn
 * later with a single call.
 */
package app.ui.dialogs

import androidx.compose.runtime.Composable
import dialogcontent.DialogContent

class DialogContentWrapper(
    val title: String,
    val subtitle: String,
    val primaryText: String,
    val secondaryText: String,
    val tertiaryText: String,
    val onPrimaryClick: (Any?) -> Unit,
    val onSecondaryClick: (Any?) -> Unit,
    val dismissible: Boolean,
    val cancelable: Boolean,
    val showIcon: Boolean,
    val imageUrl: String,
    val flagOne: Boolean,
    val flagTwo: Boolean,
    val flagThree: Boolean,
    val styleId: Int,
    val cornerRadius: Float,
    val content: () -> Unit,
    val label: String,
    val changedFlagsA: Int,
    val changedFlagsB: Int,
    val extraFlags: Int
) {
    /**
     * Callable only from composable code. Each field goes across by name, and extraFlags is handed
     * over as additionalFlags.
     */
    @Composable
    operator fun invoke() {
        DialogContent.show(
            title = title,
            subtitle = subtitle,
            primaryText = primaryText,
            secondaryText = secondaryText,
            tertiaryText = tertiaryText,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            dismissible = dismissible,
            cancelable = cancelable,
            showIcon = showIcon,
            imageUrl = imageUrl,
            flagOne = flagOne,
            flagTwo = flagTwo,
            flagThree = flagThree,
            styleId = styleId,
            cornerRadius = cornerRadius,
            content = content,
            label = label,
            additionalFlags = extraFlags
        )
    }
}
