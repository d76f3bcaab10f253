package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One aspect ratio of the text-to-image home, as the remote config lists them (its "ratio"); key has the "w:h"
 * form that the generation form sends as aspect_ratio.
 */
@Serializable
data class AspectRatioOption(@SerialName("ratio") val key: String)
