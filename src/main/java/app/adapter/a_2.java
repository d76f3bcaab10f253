/*
 * Collects form entries in a list in the order they are added. The two static helpers add a number
 * or a string entry with headers taken from xl.j_2.c. The method a adds a byte-array entry with
 * headers supplied by the caller.
 */
package app.adapter;

import java.util.ArrayList;

import xl.p_2;
import xl.r_2;

public final class a_2 {
    public final ArrayList a = new ArrayList();

    public static void b(a_2 formBuilder, String key, Number number) {
        p_2.a.getClass();
        xl.j_2 headers = xl.j_2.c;
        formBuilder.getClass();
        bd.b_2.A(number, "value");
        formBuilder.a.add(new FormPart(key, number, headers));
    }

    public static void c(a_2 formBuilder, String key, String value) {
        p_2.a.getClass();
        xl.j_2 headers = xl.j_2.c;
        formBuilder.getClass();
        bd.b_2.A(value, "value");
        formBuilder.a.add(new FormPart(key, value, headers));
    }

    public final void a(String key, byte[] bytes, r_2 headers) {
        this.a.add(new FormPart(key, bytes, headers));
    }
}
