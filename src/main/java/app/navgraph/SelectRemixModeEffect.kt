package app.navgraph

import com.valrebex.home.screens.remix_modes.SelectRemixModeViewModel

/**
 * Shows or hides the mode picker's premium sheet (SelectRemixModeScreen shows it while isLoading is
 * true).
 */
suspend fun SelectRemixModeEffect(
    model: SelectRemixModeViewModel,
    event: ShowPremiumSheet,
) = model.isLoading.emit(event.show)
