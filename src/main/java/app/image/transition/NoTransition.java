/*
 * Delivers a result to its target at once, with no animation. A ContextClickAction's drawable goes
 * to onSuccess and an ErrorResult's drawable goes to onError.
 */
package app.image.transition;

import app.imageloading.ContextClickAction;
import app.imageloading.ErrorResult;
import app.imageloading.ImageResult;

public final class NoTransition implements Transition {
    public final DrawableTarget target;
    public final ImageResult result;

    public NoTransition(DrawableTarget view, ImageResult result) {
        this.target = view;
        this.result = result;
    }

    @Override
    public void run() {
        ImageResult result = this.result;
        if (result instanceof ContextClickAction) {
            this.target.onSuccess(((ContextClickAction) result).drawable);
            return;
        }
        // Any other result type falls through, and the target is not called.
        if (result instanceof ErrorResult) {
            this.target.onError(result.getDrawable());

            return;
        }
    }
}
