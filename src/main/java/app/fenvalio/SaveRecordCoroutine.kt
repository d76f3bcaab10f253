package app.fenvalio

import app.dratania.DrataNiaModel
import app.dratania.DrataNiaEntity
import app.util.DatabaseHolder
import com.renlalio.data.local_db.ImagineDatabase

class SaveRecordCoroutine(private val owner: DatabaseHolder, private val promptModel:  DrataNiaModel) {
    suspend operator fun invoke(): Any? {
        // This cast throws ClassCastException unless owner.database is an ImagineDatabase.
        val dao = (owner.database as ImagineDatabase).drataNiaDao()
        val record = DrataNiaEntity(
            prompt = promptModel.prompt,
            negativePrompt = promptModel.negativePrompt,
            date = promptModel.localDate,
            time = promptModel.localTime
        )
        // Returns whatever the DAO insert yields. Nothing here catches its failures.
        return dao.insert(record)
    }
}
