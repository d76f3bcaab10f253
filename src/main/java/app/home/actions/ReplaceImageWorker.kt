package app.home.actions

import app.dratania.DrataNiaModel
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal class ReplaceImageWorker(private val model: SharedViewModel, private val request: DrataNiaModel) {
    suspend operator fun invoke() {
        // Hands the request to history.update; no other state is touched here.
        model.history.update(request)
    }
}
