/*
 * Holds the suspended state of ErrorProcessor.embed: the state label, the resume value, one saved
 * int local in I$0, and saved references to the request, registry, options, load result and an
 * untyped value. Resuming calls embed again with this object.
 */
package pipeline.steps;

import app.imageloading.ImageLoadResult;
import app.imageloading.ImageRequest;
import coroutines.Continuation2;
import continuations.ContinuationBase;
import imageloading.ComponentRegistry;
import imageloading.LoadOptions;

public final class EmbedContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public int I$0;

    public final ErrorProcessor this$0;
    public ErrorProcessor L$0;
    public ImageRequest L$1;
    public ComponentRegistry L$2;
    public Object L$3;
    public LoadOptions L$4;
    public ImageLoadResult L$5;

    public EmbedContinuation(ErrorProcessor processor, Continuation2 completion) {
        super(completion);
        this.this$0 = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a resumed frame for embed, and the lower bits keep the
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.embed(null, null, null, null, null, this);
    }
}
