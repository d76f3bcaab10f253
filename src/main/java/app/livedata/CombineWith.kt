package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** A LiveData of block(this value, other value), recomputed whenever either source changes. */
fun <A, B, R> LiveData<A>.combineWith(other: LiveData<B>, block: (A?, B?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { result.value = block(it, other.value) }
    result.addSource(other) { result.value = block(value, it) }
    return result
}
