/*
 * Wraps one of two click actions as a no-argument function, and which public constructor built it
 * picks the action. Both constructors cast their typed state and callback to Any? so they can
 * share fields, and invoke() relies on that tag to cast them back.
 */
package app.home.inspiration

import app.analytics2.CustomEvent
import androidx.compose.runtime.MutableState

class DiscardDialogAction private constructor(
    private val event : Int,
    private val property : MutableState<Any?>,
    private val callback : () -> Unit,
    private val viewModel : (Any?) -> Unit,
) : () -> Unit{

    @Suppress("UNCHECKED_CAST")
    constructor(
        property : MutableState<Float>,
        callback : () -> Unit,
        viewModel : (CustomEvent) -> Unit,
    ) : this(1, property as MutableState<Any?>, callback, viewModel as (Any?) -> Unit)

    @Suppress("UNCHECKED_CAST")
    constructor(
        viewModel : (Boolean) -> Unit,
        callback : () -> Unit,
        property : MutableState<Boolean>,
    ) : this(0, property as MutableState<Any?>, callback, viewModel as (Any?) -> Unit)

    override fun invoke() {
        when(event){
            1 ->{
                // The Float path resets the value to zero, then runs the callback and reports the
                // retry click.
                property.value = 0.0f
                callback.invoke()
                viewModel(CustomEvent("Prompt_generator_retry_click",null))
            }

            else ->{
                viewModel(property.value as Boolean)
                callback.invoke()
            }
        }
    }
}
