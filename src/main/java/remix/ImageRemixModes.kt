package remix

import app.model.Mode
import app.model.ModeSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The remote config "Image_Remix_Modes": the modes of the remix home.
 */
@Serializable
data class ImageRemixModes(val modes: List<@Serializable(with = ModeItemSerializer::class) Mode> = emptyList())

/** Mode is a Java class with its serializer written out (ModeSerializer); the list items use it. */
@Suppress("UNCHECKED_CAST")
object ModeItemSerializer : KSerializer<Mode> by (ModeSerializer.INSTANCE as KSerializer<Mode>)
