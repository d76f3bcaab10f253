package app.flow2;

import app.fenvalio.UriArtGeneration;
import app.image.payload.TextToImagePayload;

import dispatch.Dispatchers;

import coroutines.Continuation2;

import functions.Function2;

import builders.BuildersKt;

import deps.ArtGenerationDeps;

/**
 * Expects a TextToImagePayload and runs UriArtGeneration on Dispatchers.c. Any other argument type
 * throws ClassCastException.
 */
public final class GenerateFromPromptFunction implements Function2 {
    public final ArtGenerationDeps useCase;

    public GenerateFromPromptFunction(ArtGenerationDeps useCase) {
        super();
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object payload, Object continuation) {
        TextToImagePayload textToImagePayload = (TextToImagePayload) payload;
        Continuation2 completion = (Continuation2) continuation;
        return BuildersKt.withContext(Dispatchers.c, new UriArtGeneration(this.useCase, textToImagePayload, null), completion);
    }
}
