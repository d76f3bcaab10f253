/*
 * Stores the arguments of one composable call and replays it later as a parameterless @Composable
 * lambda. Each secondary constructor either fixes kind itself or takes it as a parameter, and
 * places its arguments into the shared payload, extra, callback and flag slots. On invoke, the
 * when on kind casts those slots back to the parameter types its branch needs. A constructor whose
 * arguments don't match the chosen kind is accepted, and the mismatch surfaces only as a
 * ClassCastException at composition time.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.bottomsheet.EnhanceBottomSheetContent
import app.gallery.albumsheet.showLorbeRioDialog
import app.model.Mode
import app.result.screen.SelectSaveImageBottomSheetState
import app.ui.common.TextPairOption
import app.util.SelectSaveImageTypeBottomSheet
import app.ui.buttons.VariateButton

import com.bumptech.glide.c_2
import com.facebook.appevents.h_2

/**
 * Re-invokes one of several composables, selected by [kind], with the stored arguments.
 * [changed] and [defaults] are the Compose change and default bitmasks of the original call.
 */
class ComposableDispatcher private constructor(
    private val kind: Int,
    private val payload: Any?,
    private val extra: Any?,
    private val flag: Boolean,
    private val callback: Function<*>,
    private val changed: Int,
    private val defaults: Int
) : @Composable () -> Unit {

    /**
     * Takes kind as its last parameter and accepts a one-argument callback, which fits kinds 2 and
     * 5 and the fallback branch; payload and extra keep whatever types the caller passes.
     */
    constructor(
        payload: Any?,
        extra: Any?,
        flag: Boolean,
        callback: Function1<*, *>,
        changed: Int,
        defaults: Int,
        kind: Int
    ) : this(kind, payload, extra, flag, callback, changed, defaults)

    /**
     * Fixes kind 1, so text becomes payload and is cast back to String when invoked.
     */
    constructor(
        text: String,
        flag: Boolean,
        extra: Function0<*>,
        callback: Function0<*>,
        changed: Int,
        defaults: Int
    ) : this(1, text, extra, flag, callback, changed, defaults)

    /**
     * Fixes kind 4. The state goes into payload, and the one-argument callback goes into callback,
     * which is the third argument passed on.
     */
    constructor(
        state: SelectSaveImageBottomSheetState,
        flag: Boolean,
        callback: Function1<*, *>,
        extra: Function0<*>,
        changed: Int,
        defaults: Int
    ) : this(4, state, extra, flag, callback, changed, defaults)

    /**
     * Types callback as a plain Function, so it can hold the zero-argument long-click handler that
     * kind 0 needs as well as one-argument callbacks.
     */
    constructor(
        flag: Boolean,
        payload: Any?,
        extra: Function0<*>,
        callback: Function<*>,
        changed: Int,
        defaults: Int,
        kind: Int
    ) : this(kind, payload, extra, flag, callback, changed, defaults)

    /**
     * Fixes kind 3. The last Function0 is stored as payload and is passed as the fourth argument
     * of EnhanceBottomSheetContent, after extra and callback.
     */
    constructor(
        flag: Boolean,
        extra: Function0<*>,
        callback: Function0<*>,
        payload: Function0<*>,
        changed: Int,
        defaults: Int
    ) : this(3, payload, extra, flag, callback, changed, defaults)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Kinds 0 to 5 each select one target. Any other value, including negatives, reaches the
        // fallback, which requires payload and extra to be Strings.
        when (kind) {
            0 -> {
                // Passes payload as the modifier, extra as the click handler and callback as the
                // long-click handler.
                VariateButton(
                    modifier = payload as Modifier,
                    enabled = flag,
                    onClick = extra as () -> Unit,
                    onLongClick = callback as () -> Unit
                )
            }
            1 -> {
                c_2.a(
                    payload as String,
                    flag,
                    extra as () -> Unit,
                    callback as () -> Unit
                )
            }
            2 -> {
                // The list cast checks only that payload is a List. Element and parameter types
                // are erased, so a wrong element type fails later, inside the callee.
                showLorbeRioDialog(
                    flag,
                    payload as List<*>,
                    extra as () -> Unit,
                    callback as (Any?) -> Unit
                )
            }
            3 -> {
                EnhanceBottomSheetContent(
                    flag,
                    extra as () -> Unit,
                    callback as () -> Unit,
                    payload as () -> Unit
                )
            }
            4 -> {
                SelectSaveImageTypeBottomSheet(
                    payload as SelectSaveImageBottomSheetState,
                    flag,
                    callback as (Any?) -> Unit,
                    extra as () -> Unit
                )
            }
            5 -> {
                // Unlike the other branches, this one stores a Mode in extra rather than a
                // function.
                h_2.b(
                    payload as Modifier,
                    extra as Mode,
                    flag,
                    callback as (Any?) -> Unit
                )
            }
            else -> {
                TextPairOption.Content(
                    payload as String,
                    extra as String,
                    flag,
                    callback as (Any?) -> Unit
                )
            }
        }
    }
}
