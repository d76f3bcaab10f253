package resource

/** The outcome of a web call as the gallery's repository hands it on, data riding along where there is some. */
sealed class Resource<out T> {
    abstract val data: T?
}

class ResourceSuccess<T>(override val data: T) : Resource<T>()

class ResourceLoading<T>(override val data: T? = null) : Resource<T>()

class ResourceError<T>(val message: String, override val data: T? = null) : Resource<T>()
