/*
 * Runs one engine request inside a new child job and waits for its result. The child job hangs
 * under the request's execution context and is also cancelled when the caller's job is cancelled.
 */
package coroutines

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import io.ktor.client.engine.HttpClientEngine
import coroutines.l_2
import coroutines.n_2
import io.ktor.client.request.HttpRequestData

@OptIn(InternalCoroutinesApi::class)
suspend fun runAndAwait(client: HttpClientEngine, request: HttpRequestData): Any? {
    val parentJob = request.executionContext
    // Because the new job is a child of parentJob, cancelling the request's execution context
    // cancels this call too.
    val job = Job(parentJob)

    val virtualContext = client.coroutineContext + job + l_2.a
    val includedJob = coroutineContext[Job]
    // Cancel the call job together with the caller's job; release that link once the call job completes.
    if (includedJob != null) {
        val handle = includedJob.invokeOnCompletion(onCancelling = true) { job.cancel() }
        job.invokeOnCompletion { handle.dispose() }
    }
    val response =
        client.async(virtualContext + n_2(virtualContext)) {
            ActiveJobCheck(client, request)()
        }.await()

    return response
}
