package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The dispatchers the app's work runs on. */
object AppDispatchers {
    val background: CoroutineContext = Dispatchers.IO
}

/** The value a block gave on another dispatcher. */
class RunResult(val value: Any?)

/** Runs block on context and hands back its value. */
suspend fun runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): RunResult =
    RunResult(withContext(context, block))
