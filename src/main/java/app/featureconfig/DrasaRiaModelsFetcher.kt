package app.featureconfig

import app.config.ConfigSource
import app.model.Model
import app.util.CoreUtils
import kotlinx.serialization.decodeFromString

class DrasaRiaModelsFetcher(
    private val configSource: ConfigSource
) : suspend () -> List<Model> {
    override suspend operator fun invoke(): List<Model> {
        val jsonModels = CoreUtils.getInstance2().getString("image_remix_models")
        // An empty remote string gives an empty list. Malformed JSON throws from decodeFromString
        // instead.
        return if (jsonModels.isNotEmpty()) {
            configSource.json.decodeFromString<List<Model>>(jsonModels)
        } else {
            emptyList()
        }
    }
}
