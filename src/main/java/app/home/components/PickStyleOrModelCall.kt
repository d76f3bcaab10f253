package app.home.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * PickStyleOrModel in its compiled form (change flags, default flags and composer first), as
 * premium.dialog.PremiumDialogWrapper's kind 1 reruns it. Every argument is given, so the default
 * flags select nothing.
 */
fun pickStyleAndModel(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, name: String, label: String, unselectedText: String, onClick: () -> Unit, selected: Boolean) {
    val content: @Composable () -> Unit = { PickStyleOrModel(modifier, onClick, selected, name, label, unselectedText) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
