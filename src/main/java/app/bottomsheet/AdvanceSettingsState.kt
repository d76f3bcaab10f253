package app.bottomsheet

/**
 * One section of the result screen's edit sheet (BottomSheetEditContent shows the sections of the
 * list it is given, in order): GenerateButtonState (the generate button) and the singletons beside
 * it extend it.
 */
abstract class AdvanceSettingsState
