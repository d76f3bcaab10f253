package app.melbera.masking

/**
 * Base of the masking screen's events and results (SelectHomeOption, InitImageResult, MaskingDone,
 * MaskApplied).
 */
abstract class MaskingEvent
