/*
 * Adapts bitmap enhancement to a two-argument suspend function. Each call builds a new
 * BitmapArtGeneration block from the shared deps and the bitmap, and runs it with withContext on
 * the IO dispatcher.
 */
package app.flow2;

import android.graphics.Bitmap;

import app.fenvalio.BitmapArtGeneration;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import app.generation.ArtGenerationDeps;

/**
 * Runs BitmapArtGeneration on Dispatchers.IO for one Bitmap. The argument must be a Bitmap, or the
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
        Continuation completion = (Continuation) continuation;
        // A suspension marker from withContext is returned as is, so the caller waits for the IO
        // block to finish.
        return BuildersKt.withContext(Dispatchers.getIO(), new BitmapArtGeneration(this.useCase, image), completion);
    }
}
