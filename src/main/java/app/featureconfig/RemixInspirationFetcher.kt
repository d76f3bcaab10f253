/*
 * Loads the remix_inspiration remote config string, decodes it as one RemixInspirationResponse and
 * returns only its items.
 */
package app.featureconfig

import app.remoteconfig.ConfigSource
import app.model.RemixInspirationResponse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.decodeFromString

class RemixInspirationFetcher(
    private val configSource: ConfigSource
) : suspend () -> List<Any> {
    override suspend operator fun invoke(): List<Any> {
        val jsonRemixInspiration = FirebaseRemoteConfig.getInstance().getString("remix_inspiration")
        return if (jsonRemixInspiration.isNotEmpty()) {
            // The value decodes to a wrapper type rather than a list, so items is read off it; an
            // empty string skips decoding and gives an empty list.
            configSource.json.decodeFromString<RemixInspirationResponse>(jsonRemixInspiration).items
        } else {
            emptyList()
        }
    }
}
