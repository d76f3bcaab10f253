/*
 * Adapts generation from an ImageInPaintPayload to a two-argument suspend function. Each call
 * builds a fresh PromptArtGeneration block from the payload and the shared deps.
 */
package app.flow2;

import app.fenvalio.PromptArtGeneration;
import app.image.payload.ImageInPaintPayload;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import app.generation.ArtGenerationDeps;

/**
 * Expects an ImageInPaintPayload and runs PromptArtGeneration on Dispatchers.IO. Any other argument
 * type throws ClassCastException.
 */
public final class GenerateUsingRemixFunction implements Function2 {
    public final ArtGenerationDeps useCase;

    public GenerateUsingRemixFunction(ArtGenerationDeps useCase) {
        super();
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object payload, Object continuation) {
        ImageInPaintPayload inPaintPayload = (ImageInPaintPayload) payload;
        Continuation completion = (Continuation) continuation;
        // withContext switches to the IO dispatcher for the block and may return the suspension
        // marker, which goes back to the caller unchanged.
        return BuildersKt.withContext(Dispatchers.getIO(), new PromptArtGeneration(inPaintPayload, this.useCase), completion);
    }
}
