/*
 * Holds the decoded "Pinned_Toggle" config as three per-screen groups, each nested as settings
 * inside ScreenSettings. Every field has a default, so a missing screen or settings key decodes to
 * an empty group.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The remote "Pinned_Toggle" value: per screen, which advanced-setting toggles are on by default
 * (null: no default given).
 */
@Serializable
data class PinnedSettings(
    @SerialName("text_to_image") val textToImage: ScreenSettings = ScreenSettings(),
    @SerialName("image_remix") val drasaRia: ScreenSettings = ScreenSettings(),
    @SerialName("in_painting") val fenbeTix: ScreenSettings = ScreenSettings(),
) {
    @Serializable
    data class ScreenSettings(val settings: Toggles = Toggles())

    /**
     * Each toggle is nullable and defaults to null, so a toggle absent from the JSON stays
     * distinct from an explicit false.
     */
    @Serializable
    data class Toggles(
        val cfg: Boolean? = null,
        val seed: Boolean? = null,
        @SerialName("negative_prompt") val negativePrompt: Boolean? = null,
        val hd: Boolean? = null,
        val steps: Boolean? = null,
        @SerialName("aspect_ratio") val aspectRatio: Boolean? = null,
        val strength: Boolean? = null,
    )
}
