/*
 * Its load suspends until the activity's splash state has refreshed.
 */
package app.imagine.ui

import com.mirator.aiart.ui.activity.ImagineActivity

internal class PurchasePreferencesLoader(
    private val activity: ImagineActivity
) {
    suspend fun load() {
        activity.splashState.refresh()
    }
}
