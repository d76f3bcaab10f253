/*
 * Adapts three function objects to TargetCallbacks: start, error and success each pass their
 * Drawable to one stored callback, with no other logic or state.
 */
package app.imageloading;

import android.graphics.drawable.Drawable;

import app.image.target.TargetCallbacks;

import ln.k_2;

public final class DrawableTargetCallbacks implements TargetCallbacks {
    public final k_2 onStartCallback;
    public final k_2 onErrorCallback;
    public final k_2 onSuccessCallback;

    /**
     * Each argument is assigned to the k_2 field for the same event, so its declared type must be
     * assignable to k_2. No checks are made here.
     */
    public DrawableTargetCallbacks(io.intercom.android.sdk.imageloader.a_2 onStartCallback,
            io.intercom.android.sdk.imageloader.a_2 onErrorCallback,
            io.intercom.android.sdk.imageloader.b_2 onSuccessCallback) {
        this.onStartCallback = onStartCallback;
        this.onErrorCallback = onErrorCallback;
        this.onSuccessCallback = onSuccessCallback;
    }

    @Override
    public void onError(Drawable drawable) {
        // Only forwards the drawable. When each event fires, and how often, is decided by whoever
        // drives this TargetCallbacks.
        this.onErrorCallback.invoke(drawable);
    }

    @Override
    public void onStart(Drawable drawable) {
        this.onStartCallback.invoke(drawable);
    }

    @Override
    public void onSuccess(Drawable drawable) {
        this.onSuccessCallback.invoke(drawable);
    }
}
