/*
 * Weak reference to a RecordingState, registered with the given queue, that remembers its key and
 * whether the state was cacheable. It holds recordingState.e strongly only when recordingState.c
 * and retainResource are both true; otherwise resource starts null.
 */
package app.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import z3.i_2;

public final class ResourceWeakReference extends WeakReference<RecordingState> {

    public final i_2 key;
    public ResultPromptField resource;

    public final boolean isCacheable;

    public ResourceWeakReference(i_2 key, RecordingState recordingState, ReferenceQueue referenceQueue, boolean retainResource) {
        super(recordingState, referenceQueue);
        com.bumptech.glide.d_2.l(key);
        this.key = key;
        ResultPromptField retained;
        if (recordingState.c && retainResource) {
            retained = recordingState.e;
            com.bumptech.glide.d_2.l(retained);
        } else {
            retained = null;
        }
        this.resource = retained;
        this.isCacheable = recordingState.c;
    }
}
