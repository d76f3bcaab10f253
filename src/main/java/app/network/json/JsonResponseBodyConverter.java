/*
 * Parses a response body with the given Moshi adapter after skipping a leading UTF-8 byte-order
 * mark. Any content left after the value is rejected. The body is closed whether parsing returns
 * or throws.
 */
package app.network.json;


import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import okio.BufferedSource;
import okio.ByteString;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class JsonResponseBodyConverter implements Converter {
    public static final ByteString UTF8_BOM;
    public final JsonAdapter adapter;

    static {
        // Reads a static field so that class is initialized first.
        ByteString byteStringField = ByteString.EMPTY;
        // The standard three-byte UTF-8 byte-order mark, compared against the start of each body.
        UTF8_BOM = ByteString.decodeHex("EFBBBF");
    }

    public JsonResponseBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object o) throws java.io.IOException {
        ResponseBody body = (ResponseBody) o;
        BufferedSource source = body.source();
        try {
            // rangeEquals only peeks, so a body without the mark is read from its first byte. A
            // body shorter than three bytes simply fails the match.
            if (source.rangeEquals(0L, UTF8_BOM)) {
                source.skip(UTF8_BOM.size());
            }
            JsonReader reader = JsonReader.of(source);
            Object fromJson = this.adapter.fromJson(reader);
            // A peek after the value must reach END_DOCUMENT. For example, {"a":1}{"b":2} parses
            // the first object and then throws JsonDataException.
            if (reader.peek() == JsonReader.Token.END_DOCUMENT) {
                return fromJson;
            }
            throw new JsonDataException("JSON document was not fully consumed.");
        } finally {
            body.close();
        }
    }
}
