/*
 * Passes all eight arguments, unchanged and in the same order, straight to MicrophoneCard, adding
 * no logic of its own.
 */
package app.speech.ui

import androidx.compose.runtime.Composable

@Composable
fun SheetContentLambda(isSelected: Boolean, isError: Boolean, isActive: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, onDismiss: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit) {
    MicrophoneCard(isSelected, isError, isActive, onClick, onLongClick, onDismiss, onConfirm, onCancel)
}
