/*
 * Starts the caption variation flow on Dispatchers.IO by passing all six arguments unchanged to
 * GenerateCaptionsWithFallback.
 */
package app.home.actions

import app.home.components.ItemPosition
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GenerateCaptionsInBackground(
    private val model: SharedViewModel,
    private val text: String?,
    private val position: ItemPosition,
    private val language: String,
    private val prompt: String,
    private val scale: Float,
) {
    suspend operator fun invoke() {
        // withContext returns only after the whole flow finishes, so the caller resumes on its own
        // dispatcher afterwards.
        withContext(Dispatchers.IO) {
            GenerateCaptionsWithFallback(model = model, text = text, position = position, language = language, prompt = prompt, scale = scale).invoke()
        }
    }
}
