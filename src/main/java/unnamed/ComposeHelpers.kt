package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
object ComposeHelpers {
    /** Concatenates the parts' string forms, e.g. join(base, "/android/upscale"). */
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")

    /** One step of a data class hash: (hash of value + seed) * salt. */
    @JvmStatic
    fun combineFloat(value: Float, seed: Int, salt: Int): Int = (value.hashCode() + seed) * salt

    /** Ends a toString: appends the last value and the closing text. */
    @JvmStatic
    fun finish(builder: StringBuilder, last: Any?, end: String): String = builder.append(last).append(end).toString()

    // results: one step of a data class hash for a reference field: (hash of value + seed) * salt.
    @JvmStatic
    fun combine(value: Any?, seed: Int, salt: Int): Int = (value.hashCode() + seed) * salt

    // ---- premium ----

    /** An analytics Bundle holding one parameter, e.g. bundleOf("ad_provider", "AppLovin"). */
    @JvmStatic
    fun bundleOf(key: String, value: Any?): android.os.Bundle = androidx.core.os.bundleOf(key to value)

    // --- tools: batch result and batch saved screens ---

    /** The modifier clipped to corners of roundCornerSize. */
    @JvmStatic
    fun roundedCorners(roundCornerSize: Dp, modifier: Modifier): Modifier =
        modifier.clip(RoundedCornerShape(roundCornerSize))

    /** The modifier clipped to corners of radius dp. */
    @JvmStatic
    fun roundedClip(radius: Int, modifier: Modifier): Modifier =
        roundedCorners(radius.dp, modifier)

    /** A click action that flips the loading flag (the batch result's save). */
    @JvmStatic
    fun loadingToggle(flag: androidx.compose.runtime.MutableState<Boolean>, action: Int): () -> Unit =
        { flag.value = !flag.value }
}
