/*
 * Tracks in-use RecordingState objects by key through weak references registered on a shared
 * queue. activate replaces any earlier reference for the key; cleanupActiveReference drops one
 * and, if it is cacheable and still holds a resource, reports a new RecordingState to listener.
 * The constructor starts a single-thread executor running a task bound to this instance.
 */
package app.engine;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import z3.i_2;

public final class ActiveResources {
    public final boolean isActiveEnabled;
    public final Executor executor;
    public final HashMap activeResources = new HashMap<>();
    public final ReferenceQueue resourceReferenceQueue = new ReferenceQueue<>();

    public BatchResultUiState listener;

    public ActiveResources() {
        // The only constructor fixes this to false, so references made by activate never retain
        // the resource.
        isActiveEnabled = false;
        executor = Executors.newSingleThreadExecutor(new GlideThreadFactory(0));
        executor.execute(new u3.s_2(this, 2));
    }

    public final synchronized void activate(i_2 key, RecordingState recordingState) {
        ResourceWeakReference resourceWeakReference = new ResourceWeakReference(key, recordingState, resourceReferenceQueue, isActiveEnabled);
        ResourceWeakReference resourceWeakReference2 = (ResourceWeakReference) activeResources.put(key, resourceWeakReference);
        if (resourceWeakReference2 != null) {
            // The replaced reference drops its resource and referent so it no longer keeps the old
            // state.
            resourceWeakReference2.resource = null;
            resourceWeakReference2.clear();
        }
    }

    public final void cleanupActiveReference(ResourceWeakReference resourceWeakReference) {
        ResultPromptField resultPromptField;
        synchronized (this) {
            activeResources.remove(resourceWeakReference.key);
            if (!resourceWeakReference.isCacheable || (resultPromptField = resourceWeakReference.resource) == null) {
                return;
            }
        }
        // The listener is notified outside the lock.
        RecordingState recordingState = new RecordingState(resultPromptField, true, false, resourceWeakReference.key, listener);
        // listener must be a ResourceReleaseHandler, or the cast below throws.
        BatchResultUiState value = listener;
        i_2 k = resourceWeakReference.key;
        ((ResourceReleaseHandler) value).f(k, recordingState);
    }
}
