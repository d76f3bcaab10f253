package app.data

/**
 * A load's outcome as the gallery repositories hand it to the view models; data may ride along with
 * Loading and Error too.
 */
sealed class Resource<out T>(val data: T?) {
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(val message: String, data: T? = null) : Resource<T>(data)
    class Loading<T>(data: T? = null) : Resource<T>(data)
}

/** The load state before anything was asked for. */
object Idle
