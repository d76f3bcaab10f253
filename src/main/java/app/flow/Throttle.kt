package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Passes a value on, then drops the values that follow within periodMillis of it. */
fun <T> throttle(source: Flow<T>, periodMillis: Long): Flow<T> = flow {
    var last = 0L
    source.collect { value ->
        val now = System.currentTimeMillis()
        if (now - last >= periodMillis) {
            last = now
            emit(value)
        }
    }
}
