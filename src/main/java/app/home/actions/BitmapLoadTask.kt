/*
 * Collects the prompt, bitmaps, paths, guidance strength, seed and negative prompt for an
 * inpainting request and sends them to the remix use case. When premium, every field comes from
 * uiState. Otherwise each field comes from images[index], falling back to uiState when that entry
 * is missing or the field is null.
 */
package app.home.actions

import app.image.payload.ImageInPaintPayload
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.random.nextLong
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import seed.SeedRanges
import java.io.File
import kotlin.random.Random

class BitmapLoadTask(
    private val viewModel: SharedViewModel,
    private val premium: Boolean,
    private val index: Int
) {
    suspend operator fun invoke(): Any? {
        // The non-premium prompt is read by direct indexing, without the uiState fallback used by
        // the fields below.
        val prompt = if (premium) viewModel.uiState.value.prompt else viewModel.images[index].prompt
        // The !! here and on the mask and both paths makes the call throw when neither source
        // holds a value.
        val sourceBitmap = (if (premium) viewModel.uiState.value.melbeRaImageBitmap else viewModel.images.getOrNull(index)?.drasaRia ?: viewModel.uiState.value.melbeRaImageBitmap)!!
        val maskBitmap = (if (premium) viewModel.uiState.value.melbeRaMaskBitmap else viewModel.images.getOrNull(index)?.imageMask ?: viewModel.uiState.value.melbeRaMaskBitmap)!!
        val cfgStrength = if (premium) viewModel.uiState.value.cfgStrength else viewModel.images.getOrNull(index)?.cfgStrength ?: viewModel.uiState.value.cfgStrength
        // Non-premium runs draw a fresh random seed from SeedRanges.DEFAULT instead of using a
        // stored one.
        val seed = if (premium) viewModel.uiState.value.seed else Random.Default.nextLong(SeedRanges.DEFAULT)
        val negative_prompt = if (premium) viewModel.uiState.value.negativePrompt else viewModel.images.getOrNull(index)?.negativePrompt ?: viewModel.uiState.value.negativePrompt
        val originalPath = (if (premium) viewModel.uiState.value.melbeRaImagePath else viewModel.images.getOrNull(index)?.drasaRiaPath ?: viewModel.uiState.value.melbeRaImagePath)!!
        val maskPath = (if (premium) viewModel.uiState.value.melbeRaMaskPath else viewModel.images.getOrNull(index)?.imageMaskPath ?: viewModel.uiState.value.melbeRaMaskPath)!!
        // The raw continuation goes to the use case. Its return value, either a result or the
        // suspension marker, becomes this call's outcome.
        return suspendCoroutineUninterceptedOrReturn { continuation -> viewModel.networkUseCase.generateImageUsingRemix.invoke(
            ImageInPaintPayload(
                prompt,
                cfgStrength,
                sourceBitmap,
                originalPath,
                File(""),
                maskBitmap,
                maskPath,
                File(""),
                seed,
                negative_prompt,
                "",
                "",
                0
            )
        , continuation) }
    }
}
