/*
 * Bundles every argument of showCustomVariateSheet into one object, so the sheet can be stored or
 * passed around and shown later by calling the instance like a function.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.runtime.Composable
import kotlin.uuid.ExperimentalUuidApi

class SheetModelsLambda(
    val visible: Boolean,
    val title: String,
    val subtitle: String,
    val enabled: Boolean,
    val items: List<Any?>?,
    val progress: Float,
    val content: @Composable (Any?, Any?) -> Unit,
    val onSelect: (String) -> Unit,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @ExperimentalUuidApi
    @ExperimentalLayoutApi
    @ExperimentalMaterial3ExpressiveApi
    @Composable
    operator fun invoke() {
        // Forwards each property unchanged. All properties are vals, so changing visibility,
        // progress or items means building a new instance.
        showCustomVariateSheet(
            visible = visible,
            title = title,
            subtitle = subtitle,
            enabled = enabled,
            items = items,
            progress = progress,
            content = content,
            onSelect = onSelect,
            onDismiss = onDismiss,
            onConfirm = onConfirm
        )
    }
}
