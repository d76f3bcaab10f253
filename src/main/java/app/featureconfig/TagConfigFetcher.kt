/*
 * Reads one of four remote config values chosen by kind and decodes it into its config type, or
 * returns a default instance when the string is empty. Kind 0 reads Keywords and kind 1 reads
 * negative_prompt_tags, both as KeywordsConfig; kind 2 reads premium_features as PremiumFeatures;
 * any other value reads random_prompts as RandomPromptsConfig. The result is typed Any, so callers
 * must cast it to the type their kind produces.
 */
package app.featureconfig

import app.remoteconfig.ConfigSource
import app.keywords.KeywordsConfig
import app.model.PremiumFeatures
import app.prompts.RandomPromptsConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.decodeFromString

class TagConfigFetcher(
    private val configSource: ConfigSource,
    private val kind: Int
) : suspend () -> Any {
    override suspend operator fun invoke(): Any {

        // Running inside with makes decodeFromString use the configSource Json as its receiver.
        with(configSource.json) {

            when (kind) {

                0 -> {
                    val jsonKeywordsConfig = FirebaseRemoteConfig.getInstance().getString("Keywords")
                    return if (jsonKeywordsConfig.isNotEmpty()) {
                        decodeFromString<KeywordsConfig>(jsonKeywordsConfig)
                    } else {
                        KeywordsConfig()
                    }
                }

                // Same result type as kind 0 but a different key, so both kinds cast to
                // KeywordsConfig.
                1 -> {
                    val jsonNegativePromptKeywordsConfig = FirebaseRemoteConfig.getInstance().getString("negative_prompt_tags")
                    return if (jsonNegativePromptKeywordsConfig.isNotEmpty()) {
                        decodeFromString<KeywordsConfig>(jsonNegativePromptKeywordsConfig)
                    } else {
                        KeywordsConfig()
                    }
                }

                2 -> {
                    val jsonPremiumFeaturesConfig = FirebaseRemoteConfig.getInstance().getString("premium_features")
                    return if (jsonPremiumFeaturesConfig.isNotEmpty()) {
                        decodeFromString<PremiumFeatures>(jsonPremiumFeaturesConfig)
                    } else {
                        PremiumFeatures()
                    }
                }

                else -> {
                    // Every kind outside 0 to 2, such as -1 or 7, falls through to this branch.
                    val jsonRandomPromptsConfig = FirebaseRemoteConfig.getInstance().getString("random_prompts")
                    return if (jsonRandomPromptsConfig.isNotEmpty()) {
                        decodeFromString<RandomPromptsConfig>(jsonRandomPromptsConfig)
                    } else {
                        RandomPromptsConfig(emptyList())
                    }
                }

            }

        }

    }

}
