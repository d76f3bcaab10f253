package app.compose.lambdas

import app.model.GeneratedImage

/**
 * The face fix row's click: a free user gets the premium offer; a premium user runs face fix on an
 * image that is not face-fixed yet (the upscale row does the same for isEnhanced).
 */
class FaceFixClickAction(
    private val state: GeneratedImage?,
    private val isProSubscription: Boolean,
    private val findFace: () -> Unit,
    private val proButtonClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!isProSubscription) proButtonClick()
        else if (state != null && !state.isFaceFixed) findFace()
    }
}
