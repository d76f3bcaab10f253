/*
 * Adapts the image processor's uploadImage to a two-argument suspend function. The first argument
 * is cast to Uri, and whatever uploadImage returns, including any suspension marker, goes straight
 * back to the caller.
 */
package app.flow2;

import android.net.Uri;

import content.ImageProcessor;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class FixFaceFunction implements Function2 {
    public final ImageProcessor source;

    public FixFaceFunction(ImageProcessor source) {
        super();
        this.source = source;
    }

    @Override
    public final Object invoke(Object uri, Object continuation) {
        Uri imageUri = (Uri) uri;
        Continuation completion = (Continuation) continuation;
        return this.source.uploadImage(imageUri, completion);
    }
}
