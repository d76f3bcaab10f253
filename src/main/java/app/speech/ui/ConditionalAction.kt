package app.speech.ui

/**
 * Wraps the selection between two click actions into a single lambda.
 *
 * When [isEnabled] is `false`, one of two actions is invoked:
 * - If [useFirst] is `true`, [onFirst] is called
 * - If [useFirst] is `false`, [onSecond] is called
 *
 * When [isEnabled] is `true`, the empty lambda is used so taps are ignored.
 */
internal fun ConditionalAction(
    isEnabled: Boolean,
    useFirst: Boolean,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
): () -> Unit {
    // Actions run only while isEnabled is false. The chosen lambda is returned, not invoked here.
    return if (!isEnabled) {
        if (useFirst) onFirst else onSecond
    } else {
        {}
    }
}
