package coroutines

import jl.a_2
import kotlinx.coroutines.Job
import coroutines.e_2
import http.client.d_2

class ActiveJobCheck(
    private val scope: e_2,
    private val request: d_2
) {
    suspend operator fun invoke(): Any? {
        val activeJob = scope.coroutineContext[Job]
        // A missing Job counts as inactive, so a_2 is thrown instead of running D.
        if (activeJob?.isActive == true) {
            return scope.D(request)
        } else {
            throw a_2()
        }
    }
}
