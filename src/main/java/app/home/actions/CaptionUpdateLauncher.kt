/*
 * Runs confirmActionJob on Dispatchers.IO with the stored flags, and suspends the caller until it
 * returns.
 */
package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CaptionUpdateLauncher(
    private val model: SharedViewModel,
    private val mode: Int,
    private val forced: Boolean,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // The call takes forced before mode, the reverse of the constructor's order.
            confirmActionJob(model, forced, mode, enabled)
        }
    }
}
