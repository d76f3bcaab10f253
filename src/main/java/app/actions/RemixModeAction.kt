package app.actions

/**
 * An action of the remix mode picker, handled by SelectRemixModeViewModel.onEvent.
 */
abstract class RemixModeAction
