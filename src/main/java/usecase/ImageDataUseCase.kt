package usecase

import app.model.ImageGenerationData

/**
 * The settings of a generation waiting to be applied to the home (for example from a shared or
 * reused result), or null.
 */
class ImageDataUseCase(private val source: () -> ImageGenerationData?) {
    operator fun invoke(): ImageGenerationData? = source()
}
