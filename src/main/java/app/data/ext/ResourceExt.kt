package app.data.ext

import app.data.Resource

fun <T> Resource<T>.dataOrNull(): T? = data

/** Maps the data and keeps the kind (and an error's message). */
fun <T, R> Resource<T>.mapData(transform: (T) -> R): Resource<R> = when (this) {
    is Resource.Success -> Resource.Success(transform(data as T))
    is Resource.Error -> Resource.Error(message, data?.let(transform))
    is Resource.Loading -> Resource.Loading(data?.let(transform))
}
