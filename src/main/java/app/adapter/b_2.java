/*
 * Keeps the locals of c_2.a across suspensions. invokeSuspend stores the outcome in f, sets the
 * sign bit of g and re-enters c_2.a with this frame.
 */
package app.adapter;

import io.ktor.utils.io.k0_2;

public final class b_2 extends fn.d_2 {
    public Object c;
    public k0_2 d;
    public Object e;
    public Object f;
    public int g;

    public b_2(dn.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.f = outcome;
        this.g |= Integer.MIN_VALUE;
        return c_2.a(null, null, this);
    }
}
