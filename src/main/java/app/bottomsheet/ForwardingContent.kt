/*
 * Puts three sheet bodies behind one composable invoke, chosen by mode. Content and onAction are
 * stored untyped and cast back on every invoke, so each mode must be built with matching types.
 * Otherwise the cast throws a ClassCastException during composition.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import app.drawer.ui.DrawerItemSection
import com.mirator.aiart.drawer.model.DrawerItem
import app.ui.downloadimage.SaveImageTypeItem
import v2.ImageItem

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
internal class ForwardingContent {
    val mode: Int // 0 discard, 1 save, else drawer
    val content: Any?
    val enabled: Boolean
    val onAction: Function<Unit>
    @Composable operator fun invoke() = when(mode) {
        0 -> UnClipImageDiscardBottomSheet(enabled, content as ()->Unit,
               onAction as ()->Unit)
        1 -> SaveImageTypeItem(content as ImageItem, enabled, onAction as (Any?)->Unit)
        else -> DrawerItemSection(content as List<DrawerItem>, enabled, onAction as (Any?)->Unit)
    }
    constructor(content: Any?, enabled: Boolean, onAction: (Any?)->Unit, mode: Int) {
        this.mode = mode; this.content = content; this.enabled = enabled; this.onAction = onAction
    }
    /**
     * This is a shortcut for the discard sheet that fixes mode at 0.
     */
    constructor(enabled: Boolean, content: ()->Unit, onAction: ()->Unit) {
        mode = 0; this.enabled = enabled; this.content = content; this.onAction = onAction
    }
}
