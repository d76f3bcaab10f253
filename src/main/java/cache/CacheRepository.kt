package cache

import app.dratania.DrataNiaModel
import com.renlalio.data.local_db.ImagineDatabase
import database.DatabaseGateway
import entity.PromptHistoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The prompt history tasks of the persistence use case on the Room database: mode 0 reads the
 * history (history), mode 1 removes from it (delete).
 */
class CacheRepository(private val gateway: DatabaseGateway, private val mode: Int) {

    private fun dao() = (gateway.database as ImagineDatabase).imageDao()

    /** The saved prompts, newest first, emitted again after every change of the table. */
    fun history(): Flow<List<DrataNiaModel>> =
        dao().getPrompts().map { rows ->
            rows.sortedByDescending { it.localDateTime }.map { row ->
                DrataNiaModel(
                    row.prompt,
                    row.negativePrompt,
                    row.localDateTime?.toLocalDate()?.toString() ?: "",
                    row.localDateTime,
                    row.localTime
                )
            }
        }

    /** Deletes the entry of this prompt; with no entry given, clears the whole history. */
    suspend fun delete(promptModel: DrataNiaModel?) {
        if (promptModel == null) {
            dao().deleteAll()
        } else {
            dao().delete(
                PromptHistoryEntity(promptModel.prompt, promptModel.negativePrompt, promptModel.localDate, promptModel.localTime)
            )
        }
    }
}
