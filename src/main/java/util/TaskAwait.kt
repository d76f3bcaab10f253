package util

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** Suspends until the task completes; its failure is thrown, and its cancellation as CancellationException. */
suspend fun <T> Task<T>.awaitResult(): T = suspendCoroutine { continuation ->
    // Listeners run on the completing thread, not the main looper, so a caller blocking the main
    // thread still gets the answer.
    addOnSuccessListener(Executor { it.run() }) { continuation.resume(it) }
    addOnFailureListener(Executor { it.run() }) { continuation.resumeWithException(it) }
    addOnCanceledListener(Executor { it.run() }) { continuation.resumeWithException(CancellationException("Task was cancelled")) }
}
