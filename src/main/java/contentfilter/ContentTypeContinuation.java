/*
 * Holds the state of a suspended ContentProcessor.convertResponse call so it can be resumed later.
 */
package contentfilter;

import continuations.ContinuationBase;

import coroutines.Continuation;

import http.RequestInfo;

public final class ContentTypeContinuation extends ContinuationBase {
    public RequestInfo request;
    public Object result;
    public int label;
    public final ContentProcessor this$0;

    public ContentTypeContinuation(ContentProcessor contentProcessor, Continuation continuation) {
        super(continuation);
        this.this$0 = contentProcessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is saved before re-entry because convertResponse, called with null arguments,
        // takes its inputs from this object rather than from parameters.
        this.result = result;
        // Flags the call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.convertResponse(null, null, null, null, null, this);
    }
}
