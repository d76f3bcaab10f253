/*
 * Copies the prompt, negative prompt, date and time from a DrataNiaModel into a
 * PromptHistoryEntity, inserts it through ImagineDatabase's imageDao and returns the insert
 * result.
 */
package app.fenvalio

import app.dratania.DrataNiaModel
import database.DatabaseGateway
import entity.PromptHistoryEntity
import com.renlalio.data.local_db.ImagineDatabase

class SaveRecordCoroutine(private val owner: DatabaseGateway, private val promptModel:  DrataNiaModel) {
    suspend operator fun invoke(): Any? {
        // The cast throws ClassCastException if owner.database is not an ImagineDatabase.
        val dao = (owner.database as ImagineDatabase).imageDao()
        val record = PromptHistoryEntity(
            prompt = promptModel.prompt,
            negativePrompt = promptModel.negativePrompt,
            localDateTime = promptModel.localDate,
            localTime = promptModel.localTime
        )
        return dao.insert(record)
    }
}
