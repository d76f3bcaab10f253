/*
 * Chooses how a loaded image reaches its target. Successful results whose dataSource is not 1 get
 * a cross-fade, and all other results get an immediate swap. The factory holds a positive duration
 * and a memory-cache flag, passes both to each CrossFadeTransition it creates, and equals any
 * factory with the same two values.
 */
package app.image.transition;

import app.imageloading.ContextClickAction;
import app.imageloading.ImageResult;

public final class CrossFadeFactory implements TransitionFactory {

    public final int   durationMillis;
    public final boolean isMemoryCacheable;

    /**
     * Rejects zero or negative durations. isMemoryCacheable is false for every factory built here.
     */
    public CrossFadeFactory(int durationMillis) {
        this.isMemoryCacheable = false;

        if (durationMillis > 0) {
            this.durationMillis = durationMillis;
        } else {
            throw new IllegalArgumentException(("durationMillis must be > 0.").toString());
        }
    }


    @Override
    public Transition create(DrawableTarget target, ImageResult result) {
        // Any result that is not a ContextClickAction, such as an ErrorResult, gets a
        // NoTransition.
        return (!(result instanceof ContextClickAction) || ((ContextClickAction) result).dataSource == 1) ? new NoTransition(target, result) : new CrossFadeTransition(target, result, this.durationMillis, this.isMemoryCacheable);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CrossFadeFactory) {
            if (this.durationMillis == ((CrossFadeFactory) other).durationMillis && this.isMemoryCacheable == ((CrossFadeFactory) other).isMemoryCacheable) {
                return true;
                }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.durationMillis;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        return (result * 31) + (this.isMemoryCacheable ? 1231 : 1237);
    }

}
