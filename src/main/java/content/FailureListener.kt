package content

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * Resumes the waiting coroutine with a task's failure, or with a CancellationException when the task is cancelled.
 */
class FailureListener(
    val kind: Int,
    val continuation: Continuation<Any?>
) : OnFailureListener, OnCanceledListener {
    override fun onFailure(e: Exception) {
        continuation.resumeWith(Result.failure(e))
    }

    override fun onCanceled() {
        continuation.resumeWith(Result.failure(CancellationException("Task was cancelled")))
    }
}
