/*
 * Suspends while viewModel.refreshModels runs and adds no work of its own.
 */
package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

class ModelRefreshTask(private val viewModel: SharedViewModel) {
    suspend fun run() {
        viewModel.refreshModels()
    }
}
