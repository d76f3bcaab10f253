package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.PromptHistoryEntity
import kotlinx.coroutines.flow.Flow

/**
 * The prompt history table. The rows come back in table order; app.history.DrataNiaDaoImpl is the
 * implementation Room's compiler would write.
 */
@Dao
interface ImageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: PromptHistoryEntity): Long

    @Query("SELECT * FROM prompthistoryentity")
    fun getPrompts(): Flow<List<PromptHistoryEntity>>

    @Delete
    suspend fun delete(entity: PromptHistoryEntity)

    @Query("DELETE FROM prompthistoryentity")
    suspend fun deleteAll()
}
