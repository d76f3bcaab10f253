/*
 * Adapts generation from a RemixImagePayload to a two-argument suspend function. Each call builds
 * a fresh ImageArtGeneration block from the payload and the shared deps.
 */
package app.flow2;

import app.fenvalio.ImageArtGeneration;
import app.image.payload.RemixImagePayload;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import app.generation.ArtGenerationDeps;

/**
 * Expects a RemixImagePayload and runs ImageArtGeneration on Dispatchers.IO. That constructor takes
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
        Continuation completion = (Continuation) continuation;
        // Whatever withContext returns, either a result or the suspension marker while the IO
        // block runs, is returned to the caller as is.
        return BuildersKt.withContext(Dispatchers.getIO(), new ImageArtGeneration(remixImagePayload, this.useCase), completion);
    }
}
