/*
 * Loads the text_to_image_styles remote config string and decodes it into a list of Style with the
 * Json instance configSource provides.
 */
package app.featureconfig

import app.remoteconfig.ConfigSource
import app.model.Style
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.decodeFromString

class TextToImageStylesFetcher(
    private val configSource: ConfigSource
) : suspend () -> List<Style> {
    override suspend operator fun invoke(): List<Style> {
        val jsonStyles = FirebaseRemoteConfig.getInstance().getString("text_to_image_styles")
        // The check runs before decoding, since an empty string is not valid JSON for a list.
        return if (jsonStyles.isNotEmpty()) {
            configSource.json.decodeFromString<List<Style>>(jsonStyles)
        } else {
            emptyList()
        }
    }
}
