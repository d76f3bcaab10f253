/*
 * Stores the arguments of one of eight composable calls and replays them later as a (Composer,
 * Int) -> Unit. Three untyped slots hold the arguments, and kind picks the callee. invoke casts
 * each slot to that callee's parameter type and runs the call on the supplied composer. The
 * changed argument it receives is ignored. It passes updateChangedFlags(changedFlags or 1)
 * instead, which sets the low bit, the force bit in Compose's changed-flag encoding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package premium.dialog

import ai.prinolix.premium.ui.IAPViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.home.components.PickModeDrasaRia
import app.home.lambdas.BatchSavedScreen
import app.home.topbar.TopBarState
import jalrivan.JalriVanScreen
import app.model.Mode
import app.ui.buttons.SimpleOutlinedButton
import app.imagesettings.ImageSettings
import app.speech.ui.RecordedOptions
import com.framework.ui.saved.BatchSavedViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.valrebex.home.screens.imagesettings.ImageSettingViewModel
import events.NavEvent
import com.prinolix.tools.ui.jalrivan.JalriVanViewModel
import ui.ads.GoogleNativeAdLayout

class ComposableCallWrapper(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The parameter order differs from the slot order: callers give third before the lambda, and
     * the lambda is stored in slot second.
     */
    constructor(first: Any?, third: Any?, second: () -> Unit, changedFlags: Int, defaultFlags: Int, kind: Int) : this(first, second, third, changedFlags, defaultFlags, kind)
    /**
     * Maps modifier to first, adView to second and nativeAd to third, and fixes kind at 1 so
     * invoke reaches the render branch.
     */
    constructor(adView: GoogleNativeAdLayout, nativeAd: NativeAd, modifier: Modifier, changedFlags: Int, defaultFlags: Int) : this(modifier, adView, nativeAd, changedFlags, defaultFlags, 1)
    override fun invoke(composer: Composer, changed: Int) = updateChangedFlags(changedFlags or 1).let { c ->
        // Kotlin hands the composer on by itself: each kind's call is a composable lambda run on
        // this composer with the forced flags (the slots hold every argument, defaultFlags unused).
        val call: @Composable () -> Unit = {
            when (kind) {
                // Each kind expects fixed slot types, and a slot holding another type throws
                // ClassCastException when run. Kinds 0 to 6 name a callee, and every other value
                // falls through to RecordedOptions.
                0 -> PremiumDialog(first as Modifier, second as () -> Unit, third as IAPViewModel)
                1 -> (second as GoogleNativeAdLayout).render(third as NativeAd, first as Modifier)
                2 -> SimpleOutlinedButton(first as Modifier, second as () -> Unit, third as String)
                // Slots are read out of order here: third supplies the second parameter and second
                // supplies the last.
                3 -> BatchSavedScreen(first as TopBarState, third as BatchSavedViewModel, second as () -> Unit)
                4 -> PickModeDrasaRia(first as Modifier, third as Mode?, second as () -> Unit)
                5 -> ImageSettings(first as ImageSettingViewModel, second as TopBarState, third as (NavEvent) -> Unit)
                6 -> JalriVanScreen(first as JalriVanViewModel, second as TopBarState, third as (String) -> Unit)
                else -> RecordedOptions(first as String, second as () -> Unit, third as () -> Unit)
            }
        }
        (call as (Composer, Int) -> Unit).invoke(composer, c)
    }
}
