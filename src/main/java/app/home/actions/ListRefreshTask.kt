package app.home.actions

import com.facebook.appevents.h_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

class ListRefreshTask(private val viewModel: SharedViewModel) {
    suspend fun run() {
        val styles = viewModel.configFetchers.stylesFetcher()
        h_2.t0(viewModel, styles)
        
        // The store refresh runs only after the fetched styles are handed over.
        viewModel.refreshFromStore()
    }
}
