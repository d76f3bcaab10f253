package mask

/**
 * The masking screen's answer: the image it was opened with and the mask drawn on it.
 */
data class MaskRequest(val imagePath: String, val maskPath: String?)
