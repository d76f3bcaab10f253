/*
 * Adapts generation from an UnclipPayload to a two-argument suspend function. Each call builds a
 * fresh GenerateArtFromPromptCoroutine block from the payload and the shared deps.
 */
package app.flow2;

import app.fenvalio.GenerateArtFromPromptCoroutine;
import app.image.payload.UnclipPayload;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import app.generation.ArtGenerationDeps;

/**
 * Expects an UnclipPayload and runs GenerateArtFromPromptCoroutine on Dispatchers.IO. That
 * constructor takes the payload before useCase.
 */
public final class GenerateUsingInPaintFunction implements Function2 {
    public final ArtGenerationDeps useCase;

    public GenerateUsingInPaintFunction(ArtGenerationDeps useCase) {
        super();
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object payload, Object continuation) {
        UnclipPayload unclipPayload = (UnclipPayload) payload;
        Continuation completion = (Continuation) continuation;
        // The block runs on the IO dispatcher; the caller resumes with its result, and until then
        // withContext returns the suspension marker.
        return BuildersKt.withContext(Dispatchers.getIO(), new GenerateArtFromPromptCoroutine(unclipPayload, this.useCase), completion);
    }
}
