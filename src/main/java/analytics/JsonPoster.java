/*
 * Sends a handler's payload as a JSON POST to a path resolved against baseUrl. A 200, 201 or 409
 * reply is passed with its body to the handler; any other status becomes an IOException.
 */
package analytics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonPoster
{
    public final URL baseUrl;
    public final String userAgent;
    
    public JsonPoster(final URL baseUrl, final String userAgent) {
            this.userAgent = userAgent;
            this.baseUrl = baseUrl;
        }
    
    public final void post(final HttpRequestHandler httpRequestHandler) throws IOException {
            final String path = httpRequestHandler.getPath();
            final URL baseUrl = this.baseUrl;
            // URL(URL, String) resolves the path against baseUrl, so a relative path is joined to
            // it and an absolute URL replaces it.
            final HttpURLConnection httpURLConnection = (HttpURLConnection)new URL(baseUrl, path).openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("User-Agent", this.userAgent);
            // Extra headers are applied in insertion order. At present the map holds only Accept.
            final LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
            linkedHashMap.put("Accept", "application/json");
            for (final Map.Entry<String, String> entry : ((Map<String, String>)linkedHashMap).entrySet()) {
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue().toString());
            }
            final String body = JsonEncoder.encode(httpRequestHandler.getPayload());
            final Charset charset = Charset.forName("UTF-8");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            final byte[] bytes = body.getBytes(charset);
            // Fixing the length up front sends the body without the connection buffering it, and
            // the length must match bytes exactly.
            httpURLConnection.setFixedLengthStreamingMode(bytes.length);
            final OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                outputStream.write(bytes);
            }
            finally {
                // The stream is closed even if the write fails, before the status is read.
                outputStream.close();
            }
            httpURLConnection.connect();
            final int responseCode = httpURLConnection.getResponseCode();
            switch (responseCode) {
                default: {
                    // The error message ends with the current response code.
                    throw new IOException(com.facebook.appevents.h_2.c("Unexpected status code: ").append(httpURLConnection.getResponseCode()).toString());
                }
                case 200:
                case 201:
                // A 409 is handled like success, and its body also goes to the handler.
                case 409: {
                    final InputStream inputStream = httpURLConnection.getInputStream();
                    try {
                        URI uri = null;
                        try {
                            // The URI stays null when the connection's URL is not a valid URI.
                            uri = httpURLConnection.getURL().toURI();
                        }
                        catch (URISyntaxException ignored) {}
                        httpRequestHandler.handleResponse(uri, inputStream);
                    }
                    finally {
                        inputStream.close();
                    }
                }
            }
        }
}
