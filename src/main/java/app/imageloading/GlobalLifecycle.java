/*
 * A Lifecycle that is always resumed, shared through the INSTANCE singleton, with
 * GlobalLifecycleOwner as its owner. Adding an observer runs its create, start and resume
 * callbacks at once with OWNER. Removal does nothing, and no later events are ever sent.
 */
package app.imageloading;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle INSTANCE;
    public static final GlobalLifecycleOwner OWNER;

    static {
        // INSTANCE is assigned before OWNER is built, and OWNER's getLifecycle returns INSTANCE.
        GlobalLifecycle instance = new GlobalLifecycle();
        INSTANCE = instance;
        OWNER = new GlobalLifecycleOwner();
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Only DefaultLifecycleObserver works, because events are delivered by calling its methods
        // directly. Any other observer type gets an IllegalArgumentException whose message names
        // it.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            String errorMessage = observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.";
            throw new IllegalArgumentException(errorMessage);
        }

        // Observers are moved straight to the resumed state
        DefaultLifecycleObserver defaultObserver = (DefaultLifecycleObserver) observer;
        defaultObserver.onCreate(OWNER);
        defaultObserver.onStart(OWNER);
        defaultObserver.onResume(OWNER);
    }

    @Override
    public State getCurrentState() {
        return State.RESUMED;
    }

    /**
     * No observer is kept, so there is nothing to remove.
     */
    @Override
    public void removeObserver(LifecycleObserver observer) {
    }

    public String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
