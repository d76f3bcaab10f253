/*
 * Immutable record of a received response: status, request time, headers, protocol version, body
 * and the call's coroutine context. The response time is not a parameter; it is set at
 * construction from GMTDates.GMTDate(null).
 */
package http.client;

import coroutines.CoroutineContext;

import dates.GMTDate;
import dates.GMTDates;

import httpcore.Headers;
import httpcore.HeadersImpl;
import httpcore.HttpProtocolVersion;
import httpcore.HttpStatusCode;

import intrinsics.Intrinsics;

public final class HttpResponseData {

    public final HttpStatusCode status;

    public final GMTDate requestTime;

    public final Headers headers;

    public final HttpProtocolVersion version;

    public final Object body;

    public final CoroutineContext callContext;

    public final GMTDate responseTime;

    public HttpResponseData(HttpStatusCode httpStatusCode, GMTDate requestTime, HeadersImpl headersImpl, HttpProtocolVersion httpProtocolVersion, Object body, CoroutineContext callContext) {
        Intrinsics.checkNotNullParameter(requestTime, "requestTime");
        Intrinsics.checkNotNullParameter(httpProtocolVersion, "version");
        // Request time, version, body and context are checked for null, but status and headers are
        // not.
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(callContext, "callContext");
        this.status = httpStatusCode;
        this.requestTime = requestTime;
        this.headers = headersImpl;
        this.version = httpProtocolVersion;
        this.body = body;
        this.callContext = callContext;
        this.responseTime = GMTDates.GMTDate(null);
    }

    @Override
    public final String toString() {
        // Only the status appears in the text, not headers or body.
        return "HttpResponseData=(statusCode=" + this.status + ')';
    }
}
