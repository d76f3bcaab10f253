package app.flow2;

import app.fenvalio.ImageArtGeneration;
import app.image.payload.RemixImagePayload;

import dispatch.Dispatchers;

import coroutines.Continuation2;

import functions.Function2;

import builders.BuildersKt;

import deps.ArtGenerationDeps;

/**
 * Expects a RemixImagePayload and runs ImageArtGeneration on Dispatchers.c. That constructor takes
 * the payload before useCase.
 */
public final class GenerateUsingUnClipFunction implements Function2 {
    public final ArtGenerationDeps useCase;

    public GenerateUsingUnClipFunction(ArtGenerationDeps useCase) {
        super();
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object payload, Object continuation) {
        RemixImagePayload remixImagePayload = (RemixImagePayload) payload;
        Continuation2 completion = (Continuation2) continuation;
        return BuildersKt.withContext(Dispatchers.c, new ImageArtGeneration(remixImagePayload, this.useCase, null), completion);
    }
}
