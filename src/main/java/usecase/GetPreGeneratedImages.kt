package usecase

import app.generation.ArtGenerationDeps
import app.model.Inspirations
import app.featureconfig.InspirationsFetcher
import app.remoteconfig.ConfigSource
import app.ui.downloadimage.HomeNavArgumentConfigurator
import kotlinx.serialization.json.Json

/**
 * The ready-made example images (with their prompts and seeds) the text-to-image home shows.
 */
class GetPreGeneratedImages(private val source: suspend () -> List<Inspirations>) {
    /** What the DI builds: the remote config's "inspirations" list, read with the generators' context. */
    constructor(deps: ArtGenerationDeps) : this(InspirationsFetcher(ConfigSource(deps.context, Json(builderAction = HomeNavArgumentConfigurator.JSON_CONFIG))))

    suspend operator fun invoke(): List<Inspirations> = source()
}
