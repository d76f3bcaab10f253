package usecase

import app.model.ImageGenerationData

/**
 * The settings of a generation waiting to be applied to the home (for example from a shared or
 * reused result), or null.
 */
class ImageDataUseCase(private val source: () -> ImageGenerationData?) {
    /** What the DI builds (kind 0 = the waiting generation's settings). */
    constructor(store: HomeDataStore, kind: Int) : this(store::imageData)

    operator fun invoke(): ImageGenerationData? = source()
}
