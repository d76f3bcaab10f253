package app.featureconfig

import app.remoteconfig.ConfigSource
import app.demo.PromptDemoImage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.decodeFromString

class PromptGeneratorDemoFetcher(
    private val configSource: ConfigSource
) : suspend () -> List<PromptDemoImage> {
    override suspend operator fun invoke(): List<PromptDemoImage> {
        // This fetcher has no empty-string guard. An empty remote value makes decoding throw
        // rather than return an empty list.
        return with(configSource.json) { decodeFromString<List<PromptDemoImage>>(FirebaseRemoteConfig.getInstance().getString("Prompt_Generator_Demo_images")) }
    }
}
