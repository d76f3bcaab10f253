/*
 * Holds the state of a suspended content-request conversion so that
 * ContentProcessor.convertRequest can be resumed where it stopped. The fields keep the loop's
 * working values (query list, iterator, current query) across suspension points, and label records
 * which step to continue from.
 */
package contentfilter;

import java.util.Iterator;
import java.util.List;

import client.RequestBuilder;

import continuations.ContinuationBase;

import coroutines.Continuation;

import http.ContentType;

public final class ContentFetchContinuation extends ContinuationBase {
    public RequestBuilder request;
    public Object result;
    public ContentType contentType;
    public List queries;
    public Iterator iterator;
    public ContentQuery query;
    public Object suspendResult;
    public int label;
    public final ContentProcessor this$0;

    public ContentFetchContinuation(ContentProcessor contentProcessor, Continuation continuation) {
        super(continuation);
        this.this$0 = contentProcessor;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        // The stored value is what convertRequest reads on re-entry; the null arguments are
        // ignored because the real inputs already live in this object's fields.
        this.suspendResult = suspendResult;
        // Flags the call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.convertRequest(null, null, this);
    }
}
