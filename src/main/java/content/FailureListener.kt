package content

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation

/**
 * Resumes the waiting coroutine with a task's failure.
 */
class FailureListener(
    val kind: Int,
    val continuation: Continuation<Any?>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resumeWith(Result.failure(e))
    }
}
