package app.flow2;

import app.fenvalio.GenerateArtFromPromptCoroutine;
import app.image.payload.UnclipPayload;

import dispatch.Dispatchers;

import coroutines.Continuation2;

import functions.Function2;

import builders.BuildersKt;

import deps.ArtGenerationDeps;

/**
 * Expects an UnclipPayload and runs GenerateArtFromPromptCoroutine on Dispatchers.c. That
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
        Continuation2 completion = (Continuation2) continuation;
        return BuildersKt.withContext(Dispatchers.c, new GenerateArtFromPromptCoroutine(unclipPayload, this.useCase, null), completion);
    }
}
