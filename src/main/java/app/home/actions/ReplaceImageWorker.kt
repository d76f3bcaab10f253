package app.home.actions

import app.dratania.DrataNiaModel
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal class ReplaceImageWorker(private val model: SharedViewModel, private val request: DrataNiaModel) {
    suspend operator fun invoke() {
        // Saves the request to the history (a prompt saved again replaces its entry); no other state
        // is touched here.
        model.persistenceUseCase.saveHistory(request)
    }
}
