/*
 * A LifecycleOwner whose lifecycle is always the GlobalLifecycle singleton. It is passed to
 * observers as their owner.
 */
package app.imageloading;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycleOwner implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return GlobalLifecycle.INSTANCE;
    }
}
