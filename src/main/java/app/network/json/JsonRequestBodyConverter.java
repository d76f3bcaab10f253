/*
 * Serializes a request value to JSON with the given Moshi adapter and wraps the bytes as an OkHttp
 * request body typed application/json with UTF-8.
 */
package app.network.json;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonAdapter;

import okio.Buffer;

import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;


public final class JsonRequestBodyConverter implements Converter {
    public static final MediaType JSON_MEDIA_TYPE;
    public final JsonAdapter adapter;

    static {
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    }

    public JsonRequestBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object t) throws java.io.IOException {
        // The whole value is written into an in-memory buffer first, so a serialization error
        // throws before any body exists and the finished body has a known length.
        Buffer buffer = new Buffer();
        this.adapter.toJson(JsonWriter.of(buffer), t);
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}
