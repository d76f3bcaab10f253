/*
 * A failed image-load result that holds the drawable to show, the request that failed and the
 * Throwable behind it, with value equality over all three. getDrawable and getRequest fulfil
 * ImageResult, and the throwable is read from its public field.
 */
package app.imageloading;

import android.graphics.drawable.Drawable;

import bd.b_2;

public final class ErrorResult extends ImageResult {
    public final Drawable drawable;
    public final ImageRequest request;
    public final Throwable throwable;

    public ErrorResult(Drawable drawable, ImageRequest request, Throwable throwable) {
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public ImageRequest getRequest() {
        return this.request;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ErrorResult) {
            ErrorResult result = (ErrorResult) other;
            // All three fields must match under b_2.i. They are checked in the same order hashCode
            // uses, and the first mismatch ends the check.
            return b_2.i(this.drawable, result.drawable) &&
                    b_2.i(this.request, result.request) &&
                    b_2.i(this.throwable, result.throwable);
        }
        return false;
    }

    public final int hashCode() {
        // Folds drawable, request and throwable in that order, each time multiplying by 31 and
        // adding. Only drawable may be null here, because request and throwable have hashCode
        // called on them directly.
        int result = 0;
        
        int drawableHash = this.drawable != null ? this.drawable.hashCode() : 0;
        result = (result * 31) + drawableHash;
        
        int requestHash = this.request.hashCode();
        result = (result * 31) + requestHash;
        
        int throwableHash = this.throwable.hashCode();
        return (result * 31) + throwableHash;
    }
}
