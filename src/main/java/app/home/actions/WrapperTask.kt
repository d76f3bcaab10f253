/*
 * Moves GenerationTask onto Dispatchers.IO with the same index, premium and forceRefresh values,
 * and suspends until it completes.
 */
package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WrapperTask(
    private val index: Int,
    private val viewModel: SharedViewModel,
    private val premium: Boolean,
    private val forceRefresh: Boolean
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            GenerationTask(index, viewModel, premium, forceRefresh).run()
        }
    }
}
