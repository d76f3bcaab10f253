package feedbackform

import java.io.File

/** What a result feedback sends (MultiLambda case 3 builds its form). */
data class FeedbackFormPayload(
    val type: String,
    val prompt: String,
    val feedbackType: String,
    val feedbackText: String?,
    val imageFile: File,
    val seed: Long?,
    val cfgScale: Float?,
    val stepScale: Int?,
    val styleId: Int?,
    val height: Int?,
    val width: Int?,
)
