package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ResultViewModel.loadThenCollect() {
    // prefsStore is loaded once; its emissions go to UpdateEmptyStateLambda bound here.
    (prefsStore.load() as Flow<Any?>).collectLatest(UpdateEmptyStateLambda(this@loadThenCollect, null) as suspend (Any?) -> Unit)
}
