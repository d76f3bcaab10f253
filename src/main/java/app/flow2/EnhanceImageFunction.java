package app.flow2;

import android.graphics.Bitmap;

import app.fenvalio.BitmapArtGeneration;

import dispatch.Dispatchers;

import coroutines.Continuation2;

import functions.Function2;

import builders.BuildersKt;

import deps.ArtGenerationDeps;

/**
 * Runs BitmapArtGeneration on Dispatchers.c for one Bitmap. The argument must be a Bitmap, or the
 * cast throws.
 */
public final class EnhanceImageFunction implements Function2 {
    public final ArtGenerationDeps useCase;

    public EnhanceImageFunction(ArtGenerationDeps useCase) {
        super();
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object bitmap, Object continuation) {
        Bitmap image = (Bitmap) bitmap;
        Continuation2 completion = (Continuation2) continuation;
        // withContext may return the suspension marker instead of a value.
        return BuildersKt.withContext(Dispatchers.c, new BitmapArtGeneration(this.useCase, image, null), completion);
    }
}
