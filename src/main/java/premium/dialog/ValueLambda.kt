/*
 * Defers one of two actions. Kind 0 sets an int state to value and returns Unit. Any other kind
 * indexes target.A() by value and casts the result to n0_2.
 */
package premium.dialog

import androidx.compose.runtime.MutableIntState
import bo.d_2
import bo.n0_2

class ValueLambda(
    private val target: Any,
    private val value: Int,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        if (kind == 0) {
            (target as MutableIntState).intValue = value
            Unit
        } else (target as d_2).A()[value] as n0_2
}
