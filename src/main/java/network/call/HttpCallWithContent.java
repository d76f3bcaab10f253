/*
 * Call that copies another call's request and response metadata but serves the given content as
 * its body: the request wraps originCall's request, and the response delegates to originCall's
 * response, with both pointing back at this new call.
 */
package network.call;

import io.ktor.utils.io.h0_2;

import checks.ParamChecks;
import client.ApiClient;
import clientcall.ResponseBodyReader;
import clientcall.WrappedRequest;

public final class HttpCallWithContent extends ResponseBodyReader {
    public HttpCallWithContent(ApiClient client, h0_2 content, ResponseBodyReader originCall) {
        super(client);
        ParamChecks.checkNotNullParameter(client, "client");
        ParamChecks.checkNotNullParameter(content, "content");
        ParamChecks.checkNotNullParameter(originCall, "originCall");
        this.request = new WrappedRequest(this, originCall.getRequest());
        this.response = new DelegatingCall(this, content, originCall.getResponse());
    }
}
