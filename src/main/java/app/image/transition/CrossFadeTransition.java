/*
 * Moves a target from its current drawable to a loaded result by packing both into a
 * TransitionResult and handing it to the target's success or error callback. run reads the
 * target's drawable when it is called, and that drawable becomes the start image of the
 * cross-fade.
 */
package app.image.transition;

import app.image.drawable.TransitionResult;
import app.imageloading.ContextClickAction;
import app.imageloading.ErrorResult;
import app.imageloading.ImageResult;

public final class CrossFadeTransition implements Transition {
    public final DrawableTarget target;
    public final ImageResult result;
    public final int   durationMillis;
    public final boolean isMemoryCacheable;

    /**
     * The fields are assigned before the duration check, but a zero or negative duration still
     * makes construction throw.
     */
    public CrossFadeTransition(DrawableTarget view, ImageResult result, int durationMillis, boolean isMemoryCacheable) {
        this.target = view;
        this.result = result;
        this.durationMillis = durationMillis;
        this.isMemoryCacheable = isMemoryCacheable;
        boolean z =false;
        if (durationMillis > 0) {
            z = true;
        }
        if (!z) {
            throw new IllegalArgumentException(("durationMillis must be > 0.").toString());
        }
    }

    @Override
    public void run() {
        TransitionResult transitionResult;
        boolean fadeStart;
        ImageResult imageResult = this.result;
        // fadeStart is false only for a ContextClickAction whose placeholder was cached, and true
        // for every other result.
        boolean isSuccess = imageResult instanceof ContextClickAction;
        if (isSuccess) {
            if (!((ContextClickAction) imageResult).isPlaceholderCached) {
                fadeStart = true;
            } else {
                fadeStart = false;
            }
        } else {
            fadeStart = true;
        }
        transitionResult = new TransitionResult(this.target.getDrawable(), imageResult.getDrawable(), imageResult.getRequest().scale, this.durationMillis, fadeStart, this.isMemoryCacheable);
        // A result that is neither a ContextClickAction nor an ErrorResult still builds the
        // TransitionResult but reaches no callback.
        if (isSuccess) {
            this.target.onSuccess(transitionResult);
        } else {
            if (imageResult instanceof ErrorResult) {
                this.target.onError(transitionResult);
            }
        }
    }
}
