/*
 * Creates the transition that delivers an image result to a target. NONE is a shared factory that
 * uses no animation.
 */
package app.image.transition;

import app.imageloading.ImageResult;

public interface TransitionFactory {

    Transition create(DrawableTarget target, ImageResult result);

    NoTransitionFactory NONE = new NoTransitionFactory();
}
