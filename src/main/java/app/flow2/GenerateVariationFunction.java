/*
 * Adapts image-based generation to a six-argument suspend function taking prompt text, negative
 * prompt text, an Integer, an image Uri, a TextToImagePayload and the continuation. Each argument
 * is cast and handed, with the shared deps, to a new GenerateArtFromImageCoroutine block that runs
 * on the IO dispatcher.
 */
package app.flow2;

import android.net.Uri;

import app.fenvalio.GenerateArtFromImageCoroutine;
import app.image.payload.TextToImagePayload;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function6;

import kotlinx.coroutines.BuildersKt;

import app.generation.ArtGenerationDeps;

public final class GenerateVariationFunction implements Function6 {
    public final ArtGenerationDeps useCase;

    public GenerateVariationFunction(ArtGenerationDeps useCase) {
        super();
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object prompt, Object negativePrompt, Object number, Object uri, Object payload, Object continuation) {
        String promptText = (String) prompt;
        String negativePromptText = (String) negativePrompt;
        // A null number passes this cast and reaches the block as null, while a value of any other
        // type throws ClassCastException.
        Integer numberValue = (Integer) number;
        Uri imageUri = (Uri) uri;
        TextToImagePayload textToImagePayload = (TextToImagePayload) payload;
        Continuation completion = (Continuation) continuation;
        return BuildersKt.withContext(Dispatchers.getIO(), new GenerateArtFromImageCoroutine(this.useCase, textToImagePayload, promptText, negativePromptText, numberValue, imageUri), completion);
    }
}
