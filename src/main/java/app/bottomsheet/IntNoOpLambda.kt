/*
 * Single-argument Int callback whose invoke does nothing.
 */
package app.bottomsheet

import kotlin.jvm.internal.Lambda

object IntNoOpLambda : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p1: Int) { return }
}
