/*
 * Creates threads in the mode chosen at construction; the no-argument constructor uses 1, and mode
 * 0 threads are named glide-active-resources, as used by ActiveResources.
 */
package app.engine;

import java.util.concurrent.ThreadFactory;

public final class GlideThreadFactory implements ThreadFactory {
    // 0 creates the active-resources cleanup thread; any other value a thread from e4.a_2.
    public int mode;

    public GlideThreadFactory() {
        this(1);
    }

    public GlideThreadFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (mode) {
            case 0:
                return new Thread(new j.s_2(this, runnable, 6), "glide-active-resources");
            default:
                return new e4.a_2(this, runnable);
        }
    }
}
