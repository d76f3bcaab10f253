package entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * One row of the prompt history table: the prompt is the key, so saving the same prompt again
 * replaces its row. The two time fields are stored as their toString text (kotlin.jvm.internal.h0_2).
 */
@Entity
data class PromptHistoryEntity(
    @PrimaryKey @JvmField val prompt: String,
    @JvmField val negativePrompt: String,
    @JvmField val localDateTime: LocalDateTime?,
    @JvmField val localTime: LocalTime?,
)
