/*
 * Holds the arguments of one of two composable calls so that the call can be replayed later
 * through invoke with a composer. Each constructor fixes variant and packs its arguments into the
 * untyped slots first to fifth. Invoke reads variant and casts those slots back to the types that
 * constructor stored.
 */
package app.bottomsheet

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.mirator.aiart.drawer.ui.DrawerViewModel
import app.task.DrawerScreen

// Variant 0 calls the bottom sheet content again, any other variant the drawer screen.
class DrawerLambda2 : (Composer, Int) -> Unit {
    /**
     * Only the constructors set this, to 1 for the drawer form and 0 for the text form; invoke
     * treats any value other than 0 as the drawer form.
     */
    val variant: Int
    /**
     * The slots first to fifth hold different types per variant: first is a DrawerViewModel in
     * variant 1 but a String? in variant 0. Reordering either constructor needs the matching cast
     * in invoke changed too.
     */
    val first: Any?
    val second: Any?
    val visible: Boolean
    val onDismiss: () -> Unit
    val third: Any?
    val fourth: Function<*>
    val fifth: Function<*>
    val changedFlags: Int
    val defaultFlags: Int

    constructor(
        viewModel: DrawerViewModel,
        drawerState: DrawerState,
        visible: Boolean,
        onDismiss: () -> Unit,
        firstCallback: (Any?) -> Unit,
        secondCallback: (Any?) -> Unit,
        content: (Composer, Int) -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        variant = 1
        first = viewModel
        second = drawerState
        this.visible = visible
        this.onDismiss = onDismiss
        third = firstCallback
        fourth = secondCallback
        fifth = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        visible: Boolean,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        onDismiss: () -> Unit,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        variant = 0
        this.visible = visible
        first = firstText
        second = secondText
        third = thirdText
        this.onDismiss = onDismiss
        fourth = firstAction
        fifth = secondAction
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The flags come from the stored changedFlags with its lowest bit forced on and run through
     * updateChangedFlags, not from changed. Both branches pass defaultFlags as stored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> BottomSheetMoreContent(
                visible,
                first as String?,
                second as String?,
                third as String?,
                onDismiss,
                fourth as () -> Unit,
                fifth as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            else -> DrawerScreen(
                first as DrawerViewModel,
                second as DrawerState,
                visible,
                onDismiss,
                third as (Any?) -> Unit,
                fourth as (Any?) -> Unit,
                fifth as (Composer, Int) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
        }
    }
}
