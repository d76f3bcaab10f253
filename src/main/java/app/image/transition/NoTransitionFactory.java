/*
 * Always creates a NoTransition. Every instance equals every other, and hashCode uses the class
 * hash to stay consistent with that.
 */
package app.image.transition;

import app.imageloading.ImageResult;

public final class NoTransitionFactory implements TransitionFactory {

    public Transition create(DrawableTarget target, ImageResult result) {

        return new NoTransition(target, result);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NoTransitionFactory;
    }

    @Override
    public int hashCode() {
        return NoTransitionFactory.class.hashCode();
    }

}
