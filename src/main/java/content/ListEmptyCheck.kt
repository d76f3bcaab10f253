/*
 * Acts as a one-argument callback that completes a suspended continuation. When count is 0 the
 * argument is cast to a list, and the continuation resumes with true only if that list is non-null
 * and non-empty. Any other count passes the argument through as a nullable String.
 */
package content

import kotlin.coroutines.Continuation
import app.logging.AdDebug
import app.logging.AppLogger

class ListEmptyCheck(
    val count: Int,
    val continuation: Continuation<Any?>
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when(count) {
            0 -> {
                val list = p1 as List<*>?
                AppLogger.tag("saad")
                list.toString()
                AdDebug.log()
                if (list.isNullOrEmpty()) {
                    continuation.resumeWith(Result.success(false))
                } else {
                    continuation.resumeWith(Result.success(true))
                }
            }
            else ->  continuation.resumeWith(Result.success(p1 as String?))
        }
    }
}
