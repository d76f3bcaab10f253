package repository

import app.dratania.DrataNiaModel
import app.fenvalio.SaveRecordCoroutine
import database.DatabaseGateway

/**
 * The persistence use case's save-history task: stores the prompt pair in the Room database
 * (a prompt saved again replaces its entry).
 */
class ArtGenerationDepsHolder(private val gateway: DatabaseGateway) {
    suspend operator fun invoke(promptModel: DrataNiaModel): Any? = SaveRecordCoroutine(gateway, promptModel)()
}
