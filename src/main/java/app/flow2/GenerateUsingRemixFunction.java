package app.flow2;

import app.fenvalio.PromptArtGeneration;
import app.image.payload.ImageInPaintPayload;

import dispatch.Dispatchers;

import coroutines.Continuation2;

import functions.Function2;

import builders.BuildersKt;

import deps.ArtGenerationDeps;

/**
 * Expects an ImageInPaintPayload and runs PromptArtGeneration on Dispatchers.c. Any other argument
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
        Continuation2 completion = (Continuation2) continuation;
        return BuildersKt.withContext(Dispatchers.c, new PromptArtGeneration(this.useCase, inPaintPayload, null), completion);
    }
}
