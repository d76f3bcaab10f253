package app.featureconfig

import repository.ConfigRepository

/**
 * The remote-config catalogues, one fetcher each; call a member to fetch, e.g. getInspirations().
 * The four tag fetchers are TagConfigFetcher kinds 0 to 3: keywords, negative prompt tags, premium
 * features and random prompts.
 */
class RemoteConfigStore(
    val getAspectRatios: TextToImageAspectRatiosFetcher,
    val getGeniePromotionStatus: GeniePromotionCheck,
    val configRepository: ConfigRepository,
    val getDrasaRiaModels: DrasaRiaModelsFetcher,
    val getDrasaRiaStyles: DrasaRiaStylesFetcher,
    val getInspirations: InspirationsFetcher,
    val getKeywords: TagConfigFetcher,
    val getNegativePromptTags: TagConfigFetcher,
    val getPremiumFeatures: TagConfigFetcher,
    val getRandomPrompts: TagConfigFetcher,
    val getRemixModes: DrasaRiaModesFetcher,
    val getTextToImageStyles: TextToImageStylesFetcher,
)
