/*
 * Copies method, URL, headers and attributes from the built request data when created and returns
 * them unchanged afterwards. The coroutine context is fetched from the owning call on each access.
 * The request data itself is not kept, so its body and capabilities cannot be reached from here.
 */
package http.client;

import attributes.Attributes;

import calls.ClientCall;

import coroutines.CoroutineContext;

import httpcore.Headers;
import httpcore.HttpMethod;
import httpcore.Url;

public final class HttpClientCallImpl implements HttpClientCall {

    public final ClientCall call;

    public final HttpMethod method;

    public final Url url;

    public final Headers headers;

    public final Attributes attributes;

    public HttpClientCallImpl(ClientCall call, HttpRequestData httpRequestData) {
        this.call = call;
        this.method = httpRequestData.method;
        this.url = httpRequestData.url;
        this.headers = httpRequestData.headers;
        this.attributes = httpRequestData.attributes;
    }

    @Override
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.call.getCoroutineContext();
    }

    @Override
    public final Url getUrl() {
        return this.url;
    }

    @Override
    public final HttpMethod getMethod() {
        return this.method;
    }

    @Override
    public final Attributes getAttributes() {
        return this.attributes;
    }
}
