package app.home.actions

import app.image.payload.ImageInPaintPayload
import com.facebook.appevents.j_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import seed.Defaults
import java.io.File
import kotlin.random.Random

class BitmapLoadTask(
    private val viewModel: SharedViewModel,
    private val premium: Boolean,
    private val index: Int
) {
    suspend operator fun invoke(): Any? {
        // Indexes collections directly, so an out-of-range index throws here, unlike the fields
        // below, which fall back to shared state.
        val prompt = if (premium) viewModel.uiState.value.prompt else viewModel.collections[index].prompt
        // Each !! throws NullPointerException when neither the collection nor the shared state
        // holds the value.
        val sourceBitmap = (if (premium) viewModel.uiState.value.melbeRaImageBitmap else viewModel.collections.getOrNull(index)?.drasaRia ?: viewModel.uiState.value.melbeRaImageBitmap)!!
        val maskBitmap = (if (premium) viewModel.uiState.value.melbeRaMaskBitmap else viewModel.collections.getOrNull(index)?.imageMask ?: viewModel.uiState.value.melbeRaMaskBitmap)!!
        val cfgStrength = if (premium) viewModel.uiState.value.cfgStrength else viewModel.collections.getOrNull(index)?.cfgStrength ?: viewModel.uiState.value.cfgStrength
        // Non-premium draws a fresh seed on every call, so repeated runs differ; premium reuses
        // the stored seed.
        val seed = if (premium) viewModel.uiState.value.seed else j_2.R(Random.Default, Defaults.seedRange)
        val negative_prompt = if (premium) viewModel.uiState.value.negativePrompt else viewModel.collections.getOrNull(index)?.negativePrompt ?: viewModel.uiState.value.negativePrompt
        val originalPath = (if (premium) viewModel.uiState.value.melbeRaImagePath else viewModel.collections.getOrNull(index)?.drasaRiaPath ?: viewModel.uiState.value.melbeRaImagePath)!!
        val maskPath = (if (premium) viewModel.uiState.value.melbeRaMaskPath else viewModel.collections.getOrNull(index)?.imageMaskPath ?: viewModel.uiState.value.melbeRaMaskPath)!!
        return viewModel.generation.remixFunction.invoke(
            ImageInPaintPayload(
                prompt = prompt,
                cfgStrength = cfgStrength,
                imageBitmap = sourceBitmap,
                imagePath = originalPath,
                inputImagePath = File(""),
                maskBitmap = maskBitmap,
                maskPath = maskPath,
                inputMaskPath = File(""),
                seed = seed,
                negative_prompt = negative_prompt,
                creator = "",
                loraId = "",
                0
            )
        )
    }
}
