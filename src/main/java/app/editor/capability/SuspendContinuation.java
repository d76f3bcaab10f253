/*
 * Holds the suspended state of BlendFilterCapability.apply so the call can be resumed: the saved
 * fields and label carry data across suspension points, and invokeSuspend records the result and
 * re-enters apply with this object.
 */
package app.editor.capability;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.render.RenderView;

/**
 * A suspend continuation callback when invoked.
 */
public final class SuspendContinuation extends ContinuationImpl {

    public RenderView capability;
    public RenderView savedCapability;
    public RenderView savedCapabilityAlt;
    public Object result;

    public int label;

    public final BlendFilterCapability owner;

    public SuspendContinuation(BlendFilterCapability owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label follows the Kotlin coroutine convention that lets apply
        // tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.apply(this);
    }
}
