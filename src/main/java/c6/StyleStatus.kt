package c6

import kotlinx.serialization.Serializable

/**
 * The saved status of one style: whether it is marked (enabled) and since when (timestamp).
 */
@Serializable
data class StyleStatus(
    @JvmField val styleId: Int,
    @JvmField val styleName: String,
    @JvmField val enabled: Boolean,
    @JvmField val timestamp: Long
)
