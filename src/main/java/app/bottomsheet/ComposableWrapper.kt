/*
 * Packs the arguments of one of two composable calls into four untyped slots, keeping the shared
 * callback and flag in their own fields, and replays that call from render. Each secondary
 * constructor fixes which slot holds which argument, and render casts the slots back in that same
 * order. A change to either constructor's argument order must therefore be matched in the cast
 * line for its mode.
 */
package app.bottomsheet

import analytics.DialogBase
import androidx.compose.runtime.Composable
import app.model.Model
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Holds the arguments of one of two composables and renders it:
 * mode 0 the model bottom sheet content, mode 1 the result screen content.
 */
class ComposableWrapper private constructor(
    private val mode: Int,
    private val callback: Any?,
    private val enabled: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) {
    constructor(
        items: List<Model>?,
        selectedIndex: Int?,
        multiSelect: Boolean,
        onSelect: (Int) -> Unit,
        onToggle: (Int) -> Unit,
        text: String
    ) : this(0, onSelect, multiSelect, items, selectedIndex, onToggle, text)

    constructor(
        dialog: DialogBase,
        onSelect: (Int) -> Unit,
        onDismiss: () -> Unit,
        clickRequest: zm.o_2,
        nativeAd: NativeAd,
        enabled: Boolean
    ) : this(1, onSelect, enabled, dialog, onDismiss, clickRequest, nativeAd)

    @Composable
    fun render() {
        if (mode == 0) {
            ModelBottomSheetContent(first as List<Model>?, second as Int?, enabled, callback as (Int) -> Unit, third as (Int) -> Unit, fourth as String)
        } else {
            // In this mode the slots carry the dialog, onDismiss, the click request and the native
            // ad, in that order.
            com.bumptech.glide.d_2.g(first as DialogBase, callback as (Int) -> Unit, second as () -> Unit, third as zm.o_2, fourth as NativeAd, enabled)
        }
    }
}
