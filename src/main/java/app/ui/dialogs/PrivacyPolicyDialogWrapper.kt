/*
 * Passes every parameter unchanged to PrivacyPolicyDialog. Here onLinkClick takes an Int, whereas
 * PrivacyPolicyDialogContent's onLinkClick takes a CustomEvent.
 */
package app.ui.dialogs

import androidx.compose.runtime.Composable

@Composable
fun PrivacyPolicyDialogWrapper(
    onAcceptAction: () -> Unit,
    onCloseAction: () -> Unit,
    onAcceptPrivacyPolicy: Boolean,
    onNavigateToPrivacyPolicy: Boolean,
    fromSettings: Boolean,
    onLinkClick: (Int) -> Unit
) {

    PrivacyPolicyDialog(
        onAcceptAction = onAcceptAction,
        onCloseAction = onCloseAction,
        onAcceptPrivacyPolicy = onAcceptPrivacyPolicy,
        onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
        fromSettings = fromSettings,
        onLinkClick = onLinkClick
    )
}
