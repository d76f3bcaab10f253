/*
 * Each call makes a new, separate Compose boolean state that starts as false.
 */
package app.gallery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object MutableBooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
