package ads.geometry

import kotlin.math.max

data class Dimensions(
    val width: Int,
    val height: Int
) {
    /**
     * The factor is at least 1, so sizes only shrink. With maxDimension 500, 1000x400 becomes
     * 500x200.
     */
    fun scaleTo(maxDimension: Int): Dimensions {
        val scaleDownFactor = max(1f, max(width, height).toFloat() / maxDimension.toFloat())
        return Dimensions((width / scaleDownFactor).toInt(), (height / scaleDownFactor).toInt())
    }

    /**
     * A height of 0 gives Infinity or NaN, not an exception.
     */
    fun aspectRatio(): Float = width / height.toFloat()
}
