/*
 * Coroutine body that turns a pending render request into a primary scale-update task for the GL
 * renderer. Each run reads a one-shot Event from rendererState and marks it handled, so a request
 * is taken only once. It then queues a PrimaryScaleUpdater, built from the request's renderable
 * and base dimensions, on the renderer's pendingTasks. glViewState must already hold a
 * GLViewBinding when a request is present.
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
import app.gl.render.PrimaryScaleUpdater;

import scene.Renderable;

import kotlin.Unit;

public final class AddPlaceholderEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds an Event whose content is cast to RenderRequest, or null when nothing is pending. It
     * is read each time the body runs.
     */
    public final State rendererState;
    public final MutableState glViewState;

    public AddPlaceholderEffect(State $rendererState, MutableState $glViewState, Continuation $completion) {
        super(2, $completion);
        rendererState = $rendererState;
        glViewState = $glViewState;
    }

    @Override
    public final Object invoke(Object _this, Object $completion) {
        // Builds a fresh instance through create and runs its body at once. The body has no
        // suspension point, so the call finishes here and returns Unit.
        return ((AddPlaceholderEffect) create((CoroutineScope) _this, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object _this, Continuation $completion) {
        return new AddPlaceholderEffect(rendererState, glViewState, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the continuation was resumed with a failure, before any state is read.
        kotlin.ResultKt.throwOnFailure($result);
        Event event = (Event) this.rendererState.getValue();
        if (event != null) {
            // Take the event's content only once
            Object content;
            // A handled event gives null content. Running the body twice with the same Event
            // therefore queues the updater only once.
            if (event.handled) {
                content = null;
            } else {
                event.handled = true;
                content = event.content;
            }
            RenderRequest request = (RenderRequest) content;
            if (request != null) {
                GLViewBinding binding = (GLViewBinding) glViewState.getValue();
                // Throws a NullPointerException when glViewState is still null, so a request that
                // arrives before the view binding is set fails here.
                Intrinsics.checkNotNull(binding);
                GLRenderer renderer = binding.glView.getRenderer();
                Renderable placeholder = request.renderable;
                Dimensions baseDimensions = request.baseDimensions;
                // Both fields of the request must be non-null. Either null throws before an
                // updater is built.
                Intrinsics.checkNotNullParameter(placeholder, "placeHolder");
                Intrinsics.checkNotNullParameter(baseDimensions, "baseDimensions");
                PrimaryScaleUpdater updater = new PrimaryScaleUpdater(renderer, placeholder, baseDimensions);
                // The updater is only added to pendingTasks. This method neither runs it nor asks
                // the view to render.
                renderer.pendingTasks.add(updater);
            }
        }
        return Unit.INSTANCE;
    }
}
