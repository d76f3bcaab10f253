/*
 * Wraps scaleToOffset with a fixed range and bound references, reading both refs on every call.
 */
package ui.slider

import kotlin.jvm.internal.Ref

class ScaleToOffsetFunction(
    private val range: ClosedFloatingPointRange<Float>,
    private val startRef: Ref.FloatRef,
    private val endRef: Ref.FloatRef
) : (Float) -> Float {
    
    override fun invoke(value: Float): Float {
        return scaleToOffset(range, startRef, endRef, value)
    }
}
