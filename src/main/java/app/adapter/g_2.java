/*
 * Keeps the locals of h_2.e, including an iterator, across suspensions. invokeSuspend records the
 * outcome in g, sets the sign bit of label i, then re-enters h.e with this frame.
 */
package app.adapter;

import io.ktor.utils.io.k0_2;

import java.util.Iterator;

public final class g_2 extends fn.d_2 {
    public Object c;
    public final h_2 h;
    public k0_2 d;
    public Iterator e;
    public Object f;
    public Object g;
    public int i;

    public g_2(h_2 h, dn.d_2 continuation) {
        super(continuation);
        this.h = h;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.g = outcome;
        this.i |= Integer.MIN_VALUE;
        return this.h.e(null, this);
    }
}
