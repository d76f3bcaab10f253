/*
 * Loads the Image_remix_new_modes remote config string and decodes it into a list of Mode with the
 * Json instance configSource provides.
 */
package app.featureconfig

import app.remoteconfig.ConfigSource
import app.model.Mode
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.decodeFromString

class DrasaRiaModesFetcher(
    private val configSource: ConfigSource
) : suspend () -> List<Mode> {
    override suspend operator fun invoke(): List<Mode> {
        val jsonRemixModes = FirebaseRemoteConfig.getInstance().getString("Image_remix_new_modes")
        // Malformed JSON is not caught here, so the decode error reaches the caller; only an empty
        // string maps to an empty list.
        return if (jsonRemixModes.isNotEmpty()) {
            configSource.json.decodeFromString<List<Mode>>(jsonRemixModes)
        } else {
            emptyList()
        }
    }
}
