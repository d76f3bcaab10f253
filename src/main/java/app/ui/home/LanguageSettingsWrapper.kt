/*
 * Replays one of three composable calls with a single stored argument, chosen by an integer
 * variant, so it can be handed to Compose as a Function2<Composer, Int, Unit>. The argument is
 * kept as Any? and cast to the type the chosen call expects only inside invoke.
 */
package app.ui.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.language.LanguageSettingsContent
import vyro.ai.localization.presentation.screen.LanguageSettingsViewModel
import kotlin.jvm.functions.Function2

internal class LanguageSettingsWrapper(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val variant: Int,
    private val target: Any?,
) : Function2<Composer, Int, Unit> {

    /** Recomposes the selected composable with the stored argument. */
    override fun invoke(_call: Composer,i: Int,) {
        // Variant 0 expects a () -> Unit target, 1 a String, and any other value a
        // LanguageSettingsViewModel; a mismatched target throws ClassCastException at the cast.
        when (variant) {
            0 -> {
                TopBarComposables.EmptyCallback(
                    target as () -> Unit,
                    _call,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            }
            1 -> {
                HeadlineText(
                    target as String,
                    _call,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            }
            else -> {
                LanguageSettingsContent(
                    target as LanguageSettingsViewModel,
                    _call,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            }
        }
    }
}
