package app.network.json;

import gi.a0_2;
import gi.t_2;

import ir.h_2;

import java.util.regex.Pattern;

import tq.c0_2;
import tq.o0_2;

import ur.l_2;

import xp.i_2;

/**
 * Serializes each value to JSON and sends it with the media type application/json; charset=UTF-8.
 */
public final class JsonRequestBodyConverter implements l_2 {
    public static final c0_2 JSON_MEDIA_TYPE;
    public final t_2 adapter;

    static {
        // Reads a static field so that class is initialized first.
        Pattern mediaTypePattern = c0_2.d;
        JSON_MEDIA_TYPE = i_2.g("application/json; charset=UTF-8");
    }

    public JsonRequestBodyConverter(t_2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object t) {
        // The whole value is written to memory before the body is created, so an adapter failure
        // leaves no partial body.
        h_2 buffer = new h_2();
        this.adapter.toJson(new a0_2(buffer), t);
        return o0_2.create(JSON_MEDIA_TYPE, buffer.q());
    }
}
