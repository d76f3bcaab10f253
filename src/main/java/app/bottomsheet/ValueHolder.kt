/*
 * Wraps the constructor value in one Compose mutable state, exposed under two names.
 */
package app.bottomsheet

import androidx.compose.runtime.mutableStateOf

class ValueHolder(val value: Any = "") {
    val valueState = mutableStateOf(value)

    // Alias of valueState
    val currentState = valueState
}
