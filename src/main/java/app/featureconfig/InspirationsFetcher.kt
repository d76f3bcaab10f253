/*
 * Loads the inspirations remote config string, decodes it into a list of Inspirations and returns
 * it shuffled.
 */
package app.featureconfig

import app.remoteconfig.ConfigSource
import app.model.Inspirations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.decodeFromString

class InspirationsFetcher(
    private val configSource: ConfigSource
) : suspend () -> List<Inspirations> {
    override suspend operator fun invoke(): List<Inspirations> {
        val jsonInspirations = FirebaseRemoteConfig.getInstance().getString("inspirations")
        return if (jsonInspirations.isNotEmpty()) {
            // The decoded list is copied to a mutable one so shuffle can reorder it in place, and
            // each call therefore returns a fresh random order.
            configSource.json.decodeFromString<List<Inspirations>>(jsonInspirations).toMutableList().also { it.shuffle() }
        } else {
            emptyList()
        }
    }
}
