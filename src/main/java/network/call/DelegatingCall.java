/*
 * Response that swaps in its own call and body content, while reading status, timing, protocol
 * version and headers from the origin response on every call. Only the coroutine context is
 * copied, once, at construction, so getCoroutineContext returns the value origin held at that
 * moment.
 */
package network.call;

import io.ktor.utils.io.h0_2;

import checks.ParamChecks;
import clientcall.ResponseBodyReader;
import coroutines.ExecutionContext;
import protocol.HeaderMap;
import protocol.ProtocolVersion;
import protocol.StatusCode;
import response.HttpResponseHolder;
import time.Timestamp;

public final class DelegatingCall extends HttpResponseHolder {
    public final ResponseBodyReader call;
    public final h0_2 content;
    public final HttpResponseHolder origin;
    public final ExecutionContext context;

    /**
     * call and content are null-checked; origin is not checked but is dereferenced here, so a null
     * origin fails with a NullPointerException during construction.
     */
    public DelegatingCall(ResponseBodyReader call, h0_2 content, HttpResponseHolder origin) {
        ParamChecks.checkNotNullParameter(call, "call");
        ParamChecks.checkNotNullParameter(content, "content");
        this.call = call;
        this.content = content;
        this.origin = origin;
        this.context = origin.getCoroutineContext();
    }

    @Override
    public final StatusCode getStatus() {
        return this.origin.getStatus();
    }

    /**
     * Returns the call passed in, not origin's own call.
     */
    @Override
    public final ResponseBodyReader getCall() {
        return this.call;
    }

    @Override
    public final h0_2 getContent() {
        return this.content;
    }

    @Override
    public final Timestamp getRequestTime() {
        return this.origin.getRequestTime();
    }

    @Override
    public final Timestamp getResponseTime() {
        return this.origin.getResponseTime();
    }

    @Override
    public final ProtocolVersion getVersion() {
        return this.origin.getVersion();
    }

    @Override
    public final HeaderMap getHeaders() {
        return this.origin.getHeaders();
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        return this.context;
    }
}
