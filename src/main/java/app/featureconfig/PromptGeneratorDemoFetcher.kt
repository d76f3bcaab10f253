package app.featureconfig

import app.remoteconfig.ConfigSource
import app.demo.PromptDemoImage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.decodeFromString

class PromptGeneratorDemoFetcher(
    private val configSource: ConfigSource
) : suspend () -> List<PromptDemoImage> {
    override suspend operator fun invoke(): List<PromptDemoImage> {
        // An empty remote value (unset or not yet fetched) gives an empty list, as the other fetchers do.
        val json = FirebaseRemoteConfig.getInstance().getString("Prompt_Generator_Demo_images")
        return if (json.isEmpty()) emptyList() else with(configSource.json) { decodeFromString<List<PromptDemoImage>>(json) }
    }
}
