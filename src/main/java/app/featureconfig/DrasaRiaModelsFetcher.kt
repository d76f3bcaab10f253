/*
 * Loads the image_remix_models remote config string and decodes it into a list of Model with the
 * Json instance configSource provides.
 */
package app.featureconfig

import app.remoteconfig.ConfigSource
import app.model.Model
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.decodeFromString

class DrasaRiaModelsFetcher(
    private val configSource: ConfigSource
) : suspend () -> List<Model> {
    override suspend operator fun invoke(): List<Model> {
        val jsonModels = FirebaseRemoteConfig.getInstance().getString("image_remix_models")
        // An empty string, which is what an unset key gives, yields an empty list.
        return if (jsonModels.isNotEmpty()) {
            configSource.json.decodeFromString<List<Model>>(jsonModels)
        } else {
            emptyList()
        }
    }
}
