package app.network.json;

import dr.h_2;

import gi.t_2;
import gi.x_2;
import gi.z_2;

import ir.j_2;
import ir.k_2;

import tq.t0_2;

import ur.l_2;

/**
 * Parses a response body into one JSON value and always closes the body.
 */
public final class JsonResponseBodyConverter implements l_2 {
    public static final k_2 UTF8_BOM;
    public final t_2 adapter;

    static {
        // Reads a static field so that class is initialized first.
        k_2 byteStringField = k_2.f;
        UTF8_BOM = h_2.e("EFBBBF");
    }

    public JsonResponseBodyConverter(t_2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object o) {
        t0_2 body = (t0_2) o;
        j_2 source = body.g();
        try {
            // A leading UTF-8 byte order mark is skipped so the reader starts at the JSON text.
            if (source.N(0L, UTF8_BOM)) {
                source.skip(UTF8_BOM.c.length);
            }
            z_2 reader = new z_2(source);
            Object fromJson = this.adapter.fromJson(reader);
            // Any content left after the first value makes the conversion throw.
            if (reader.t() == x_2.END_DOCUMENT) {
                return fromJson;
            }
            throw new r3.a_2("JSON document was not fully consumed.");
        } finally {
            // Runs on success and on failure alike.
            body.close();
        }
    }
}
