/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each value to it, with equality and
 * hash based on the wrapped function.
 */
package app.image.util

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: ((T?) -> (Unit))) : Observer<T?>,
    FunctionAdapter {

    /**
     * Observers wrapping the same function are treated as equal.
     */

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter by its delegate, so two wrappers of
        // one function are equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: T?) {
        function.invoke(value)
    }

}
