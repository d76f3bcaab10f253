package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel
import app.coroutines.collectIn

private suspend fun ResultViewModel.loadThenCollect() {
    // prefsStore is invoked once; its emissions go to UpdateEmptyStateLambda bound here.
    collectIn(prefsStore.invoke(), UpdateEmptyStateLambda(viewModel = this@loadThenCollect))
}
