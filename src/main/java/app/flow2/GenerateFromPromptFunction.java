/*
 * Adapts prompt generation to a two-argument suspend function. Each call builds a fresh
 * UriArtGeneration block from the shared deps and the payload, so nothing carries over between
 * calls.
 */
package app.flow2;

import app.fenvalio.UriArtGeneration;
import app.image.payload.TextToImagePayload;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import app.generation.ArtGenerationDeps;

/**
 * Expects a TextToImagePayload and runs UriArtGeneration on Dispatchers.IO. Any other argument type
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
        Continuation completion = (Continuation) continuation;
        // withContext runs the block on the IO dispatcher and may return the suspension marker,
        // which invoke passes back unchanged.
        return BuildersKt.withContext(Dispatchers.getIO(), new UriArtGeneration(this.useCase, textToImagePayload), completion);
    }
}
