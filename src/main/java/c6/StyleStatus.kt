package c6

/**
 * The saved status of one style: whether it is marked (enabled) and since when (timestamp).
 */
data class StyleStatus(
    @JvmField val styleId: Int,
    @JvmField val styleName: String,
    @JvmField val enabled: Boolean,
    @JvmField val timestamp: Long
)
