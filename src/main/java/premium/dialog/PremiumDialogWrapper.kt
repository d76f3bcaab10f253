/*
 * Packs the arguments of one of two composables into a (Composer, Int) -> Unit that can run later.
 * Kind 0 calls packageItem and kind 1 calls pickStyleAndModel. The private constructor is reached
 * only through two public ones that take the same values in different orders, and that order alone
 * sets the kind. As in ComposableCallWrapper, the incoming changed value is ignored and stored
 * flags with the force bit are used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package premium.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.home.components.pickStyleAndModel

class PremiumDialogWrapper private constructor(private val kind: Int, private val modifier: Modifier, private val onAction: () -> Unit, private val flag: Boolean, private val title: String, private val subtitle: String, private val body: String, private val changedFlags: Int, private val defaultFlags: Int) : (Composer, Int) -> Unit {
    /**
     * The order title, subtitle, body, flag, onAction selects kind 0.
     */
    constructor(modifier: Modifier, title: String, subtitle: String, body: String, flag: Boolean, onAction: () -> Unit, changedFlags: Int, defaultFlags: Int) : this(0, modifier, onAction, flag, title, subtitle, body, changedFlags, defaultFlags)
    /**
     * The order onAction, flag, title, subtitle, body selects kind 1.
     */
    constructor(modifier: Modifier, onAction: () -> Unit, flag: Boolean, title: String, subtitle: String, body: String, changedFlags: Int, defaultFlags: Int) : this(1, modifier, onAction, flag, title, subtitle, body, changedFlags, defaultFlags)
    /**
     * Both callees take the flags, then defaultFlags, then the composer, followed by the stored
     * arguments in one shared order.
     */
    override fun invoke(composer: Composer, changed: Int) = updateChangedFlags(changedFlags or 1).let { flags ->
        if (kind == 0) packageItem(flags, defaultFlags, composer, modifier, title, subtitle, body, onAction, flag)
        else pickStyleAndModel(flags, defaultFlags, composer, modifier, title, subtitle, body, onAction, flag)
    }
}
