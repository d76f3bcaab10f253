package remix

import app.model.Mode
import kotlinx.serialization.Serializable

/**
 * The remote config "Image_Remix_Modes": the modes of the remix home.
 */
@Serializable
data class ImageRemixModes(val modes: List<Mode> = emptyList())
