/*
 * Wraps an optional listener in a function object over Result; on a failed result it reads the
 * carried exception's message.
 */
package app.adapter2

import com.ironsource.sdk.controller.r_2
import com.ironsource.sdk.j.a.d_2

class ResultCallback(
    val listener: d_2?,
    zoneId: String,
    controller: r_2
) : (Result<*>) -> Unit {

    override fun invoke(result: Result<*>) {
        if (result.isFailure) {
            val errorButton = result.exceptionOrNull()
            if (errorButton != null) {
                errorButton.message
            }
        }
    }
}
