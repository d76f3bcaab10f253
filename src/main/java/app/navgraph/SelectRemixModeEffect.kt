package app.navgraph

import com.valrebex.home.screens.remix_modes.SelectRemixModeViewModel
import app.actions.RefreshEvent

/**
 * The cast throws ClassCastException for any RefreshEvent that is not a LoadingEvent.
 */
suspend fun SelectRemixModeEffect(
    model: SelectRemixModeViewModel,
    event: RefreshEvent,
) = model.mutableIsLoading.emit((event as LoadingEvent).isLoading)
