package usecase

import app.model.Inspirations

/**
 * The ready-made example images (with their prompts and seeds) the text-to-image home shows.
 */
class GetPreGeneratedImages(private val source: suspend () -> List<Inspirations>) {
    suspend operator fun invoke(): List<Inspirations> = source()
}
