package sheet

import app.bottomsheet.AdvanceSettingsState

// Sections of the result screen's edit sheet (BottomSheetEditContent); each kind of result gives
// its own list in ResultScreenSlot. The generate button is app.bottomsheet.GenerateButtonState.

/** The card with the result's source image. */
object EditOption : AdvanceSettingsState()

/** The prompt field. */
object DownloadOption : AdvanceSettingsState()

/** The style and model pickers. */
object VariationsOption : AdvanceSettingsState()

/** The remix mode picker. */
object RemoveBackgroundOption : AdvanceSettingsState()

/** The advanced settings row. */
object ShareOption : AdvanceSettingsState()
