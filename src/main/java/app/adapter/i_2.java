/*
 * A j_2 that also keeps the given provider object in c.
 */
package app.adapter;

import ln.a_2;

public final class i_2 extends j_2 {
    public final a_2 c;

    public i_2(byte[] bytes, a_2 provider, Long size) {
        super(bytes, size);
        bd.b_2.A(provider, "provider");
        this.c = provider;
    }
}
