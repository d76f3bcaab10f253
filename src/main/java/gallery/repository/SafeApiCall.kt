package gallery.repository

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import resource.Resource
import resource.ResourceError
import resource.ResourceSuccess
import retrofit2.Response

/**
 * Runs a web call and turns its answer into ResourceSuccess (the body) or ResourceError (a message
 * for the user), never throwing for an ordinary Exception. The same contract as the holder's
 * com.bumptech.glide.d_2.L, which the repository called.
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Resource<T> {
    var message = "An error occurred getting data from server."
    val error: Exception = try {
        val response = call()
        if (response.isSuccessful) {
            return ResourceSuccess(response.body()!!)
        }
        val errorMessage = when (response.raw().code) {
            401 -> "You have been unauthorized."
            408 -> "Request timed out. Try again."
            500 -> "A server error occurred."
            else -> "An error occurred getting data from server."
        }
        return ResourceError(errorMessage, null)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e
    }
    if (error is SocketTimeoutException) {
        message = "Request timed out. Try again."
    } else if (error is UnknownHostException) {
        message = "Unable to connect to server."
    } else if (error is IOException) {
        message = "Network not available."
    }
    return ResourceError(message, null)
}
