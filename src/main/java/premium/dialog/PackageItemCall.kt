package premium.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * PremiumPackageItem in its compiled form (change flags, default flags and composer first), as
 * PremiumDialogWrapper's kind 0 reruns it. Every argument is given, so the default flags select
 * nothing.
 */
fun packageItem(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, name: String, currency: String, price: String, onSelect: () -> Unit, selected: Boolean) {
    val content: @Composable () -> Unit = { PremiumPackageItem(modifier, name, currency, price, selected, onSelect) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
