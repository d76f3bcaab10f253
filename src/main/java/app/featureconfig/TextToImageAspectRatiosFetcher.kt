/*
 * Loads the text_to_image_aspect_ratios remote config string and decodes it into a list of
 * AspectRatioOption with the Json instance configSource provides.
 */
package app.featureconfig

import app.remoteconfig.ConfigSource
import app.model.AspectRatioOption
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.decodeFromString

class TextToImageAspectRatiosFetcher(
    private val configSource: ConfigSource
) : suspend () -> List<AspectRatioOption> {
    override suspend operator fun invoke(): List<AspectRatioOption> {
        val jsonAspectRatios = FirebaseRemoteConfig.getInstance().getString("text_to_image_aspect_ratios")
        // An empty string means no value is set, so an empty list is returned rather than
        // attempting to decode.
        return if (jsonAspectRatios.isNotEmpty()) {
            configSource.json.decodeFromString<List<AspectRatioOption>>(jsonAspectRatios)
        } else {
            emptyList()
        }
    }
}
