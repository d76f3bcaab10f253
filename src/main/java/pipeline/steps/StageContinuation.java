/*
 * Holds the suspended state of the static ErrorProcessor.runStage: the state label, the resume
 * value, an int local in I$0, and saved references including a ResultCounterEvent, the request,
 * registry, options and load result.
 */
package pipeline.steps;

import app.imageloading.ImageLoadResult;
import app.imageloading.ImageRequest;
import coroutines.Continuation2;
import continuations.ContinuationBase;
import imageloading.ComponentRegistry;
import imageloading.LoadOptions;
import events.ResultCounterEvent;

public final class StageContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public int I$0;

    public final ErrorProcessor this$0;
    public ErrorProcessor L$0;
    public ResultCounterEvent L$1;
    public ImageRequest L$2;
    public ComponentRegistry L$3;
    public Object L$4;
    public LoadOptions L$5;
    public ImageLoadResult L$6;

    public StageContinuation(ErrorProcessor processor, Continuation2 completion) {
        super(completion);
        this.this$0 = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a resumed frame for runStage, and the lower bits keep
        // the state.
        this.label |= Integer.MIN_VALUE;
        // runStage is static, so the processor is passed explicitly as its first argument.
        return ErrorProcessor.runStage(this.this$0, null, null, null, null, null, null, this);
    }
}
