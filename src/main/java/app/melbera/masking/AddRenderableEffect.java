/*
 * Coroutine body that turns a pending render request into a secondary scale-update task for the GL
 * renderer. It takes the RenderRequest from the one-shot Event in rendererState, marking the event
 * handled so the same request is not used twice. It then wraps the request's renderable and base
 * dimensions in a SecondaryScaleUpdater and appends that to the renderer's pendingTasks. The GL
 * view binding in glViewState must be set before any request is present.
 */
package app.melbera.masking;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.GLViewBinding;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ads.geometry.Dimensions;

import kotlin.jvm.functions.Function2;

import oneshot.Event;
import oneshot.RenderRequest;

import app.gl.render.GLRenderer;
import app.gl.render.SecondaryScaleUpdater;

import scene.Renderable;

import kotlin.Unit;

public final class AddRenderableEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Source of the Event carrying a RenderRequest. It may hold null, in which case the run does
     * nothing.
     */
    public final State rendererState;
    public final MutableState glViewState;

    public AddRenderableEffect(
            State $rendererState,
            MutableState $glViewState,
            Continuation $completion
    ) {
        super(2, $completion);
        rendererState = $rendererState;
        glViewState = $glViewState;
    }

    @Override
    public final Object invoke(Object _this, Object $completion) {
        // Creates a new instance with the same two states and runs it straight through. Nothing
        // suspends, so the result is always Unit.
        return ((AddRenderableEffect) create((CoroutineScope) _this, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object _this, Continuation $completion) {
        return new AddRenderableEffect(rendererState, glViewState, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown before any work is done.
        kotlin.ResultKt.throwOnFailure($result);
        Event event = (Event) rendererState.getValue();
        if (event != null) {
            // Take the event's content only once
            Object content;
            // Consumes the event at most once. Once handled is true, later runs see null content
            // and skip the queueing below.
            if (event.handled) {
                content = null;
            } else {
                event.handled = true;
                content = event.content;
            }
            RenderRequest request = (RenderRequest) content;
            if (request != null) {
                GLViewBinding binding = (GLViewBinding) glViewState.getValue();
                // A null binding throws a NullPointerException here, so this body must not meet a
                // request before the GL view is bound.
                Intrinsics.checkNotNull(binding);
                GLRenderer renderer = binding.glView.getRenderer();
                Renderable inputRenderable = request.renderable;
                Dimensions baseDimensions = request.baseDimensions;
                // A null renderable or null base dimensions in the request throws here, labelled
                // with the parameter name.
                Intrinsics.checkNotNullParameter(inputRenderable, "renderable");
                Intrinsics.checkNotNullParameter(baseDimensions, "baseDimensions");
                SecondaryScaleUpdater updater = new SecondaryScaleUpdater(renderer, inputRenderable, baseDimensions);
                // Appended to the renderer's pendingTasks only. No render request is made in this
                // method.
                renderer.pendingTasks.add(updater);
            }
        }
        return Unit.INSTANCE;
    }
}
