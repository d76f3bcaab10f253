/*
 * Runs LoadImageWithFallback for position inside Dispatchers.IO; invoke suspends until that
 * enhance flow completes.
 */
package app.home.actions

import app.home.components.ItemPosition
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadImageInBackground(private val model: SharedViewModel, private val position: ItemPosition) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            LoadImageWithFallback(model, position).invoke()
        }
    }
}
