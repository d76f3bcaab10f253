/*
 * Recomputes a MediatorLiveData from the latest values of two sources whenever invoked. The passed
 * value is ignored, so a change in either source triggers the same update.
 */
package app.image.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

internal class CombinedLiveDataSource<T, K, S>(
    private val result: MediatorLiveData<S>,
    private val combine: (T?, K?) -> S?,
    private val data: LiveData<T>,
    private val data2: MutableLiveData<K>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        update()
    }

    private fun update() {
        result.value = combine(data.value, data2.value)
    }

}
