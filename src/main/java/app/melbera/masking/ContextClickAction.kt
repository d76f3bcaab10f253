package app.melbera.masking

/**
 * Listener that the masking screen adds to the gesture handler of its GL view (GLViewSetupCoroutine).
 */
class ContextClickAction
