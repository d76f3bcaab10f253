package v3

/**
 * The kind of result a result screen shows: TextGenerationSpecification (text to image), ResultDefaults
 * (image remix) or FenbeTixSpecification (in-painting).
 */
abstract class ResultSpecification
