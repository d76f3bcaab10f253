/*
 * Captures every argument of the edit bottom sheet once at construction and replays them into
 * BottomSheetEditContent each time the object is invoked as a composable. It adds no logic: each
 * field is forwarded in declaration order. Because of this, the field order here must match the
 * callee's parameter list exactly. Otherwise handlers of the same type, such as the many () ->
 * Unit callbacks, would be swapped without any compile error.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.editor.state.EditBottomSheetState
import app.pribevex.CyvoNorState
import v3.ResultSpecification

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
internal class PromptPanelContent(private val isEnabled: Boolean, private val options: List<Any?>,
                                      private val selected: List<BatchActionsLayoutInfo>, private val items: List<BatchActionsLayoutInfo>,
                      private val onAction: () -> Unit, private val onCancel: () -> Unit, private val onRetry: () -> Unit,
                      private val onSelect: (BatchActionsLayoutInfo) -> Unit, private val onClose: () -> Unit, private val onOpen: () -> Unit,
                      private val onChange: (ImageMetadataModel) -> Unit, private val onFilter: (Any?) -> Unit, private val showHeader: Boolean,
                      private val tags: List<Any?>, private val onBack: () -> Unit, private val extras: List<BatchActionsLayoutInfo>,
                      private val promptState: EditBottomSheetState, private val padding: PaddingValues, private val config: CyvoNorState,
                      private val onItem: (PromptBottomSheetContainer) -> Unit, private val onDone: () -> Unit, private val onSkip: () -> Unit,
                      private val onToggle: (AppLinkModel) -> Unit, private val onHelp: () -> Unit, private val onShare: () -> Unit,
                      private val onEdit: () -> Unit, private val style: ResultSpecification, private val isCompact: Boolean) {
    @Composable
    operator fun invoke() {
        // Arguments pass by position. Reordering fields changes which handler the sheet calls, and
        // the compiler only catches swaps between different types.
        BottomSheetEditContent(isEnabled, options, selected, items, onAction, onCancel, onRetry, onSelect, onClose, onOpen, onChange, onFilter,
                               showHeader, tags, onBack, extras, promptState, padding, config, onItem, onDone, onSkip, onToggle, onHelp,
                               onShare, onEdit, style, isCompact)
    }
}
