package coroutines

import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.utils.io.InternalAPI
import kotlinx.coroutines.Job
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData

@OptIn(InternalAPI::class)
class ActiveJobCheck(
    private val scope: HttpClientEngine,
    private val request: HttpRequestData
) {
    suspend operator fun invoke(): Any? {
        val activeJob = scope.coroutineContext[Job]
        // A missing Job counts as inactive, so ClientEngineClosedException is thrown instead of running execute.
        if (activeJob?.isActive == true) {
            return scope.execute(request)
        } else {
            throw ClientEngineClosedException()
        }
    }
}
