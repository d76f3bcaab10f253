package audio

import android.media.AudioAttributes

/** The audio attributes a player asks for (app.adapter.MultiAdapter kind 10 builds the platform ones). */
data class AudioAttributesSpec(
    val contentType: Int,
    val flags: Int,
    val usage: Int,
    val allowedCapturePolicy: Int,
    val spatializationBehavior: Int,
)

/** Builder calls of API 29. */
object Api29 {
    @JvmStatic
    fun setAllowedCapturePolicy(builder: AudioAttributes.Builder, policy: Int) {
        builder.setAllowedCapturePolicy(policy)
    }
}

/** Builder calls of API 32. */
object Api32 {
    @JvmStatic
    fun setSpatializationBehavior(builder: AudioAttributes.Builder, behavior: Int) {
        builder.setSpatializationBehavior(behavior)
    }
}
