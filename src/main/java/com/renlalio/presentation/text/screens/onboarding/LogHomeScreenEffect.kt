/*
 * Sends a navigation event to the home route only when the onboarding video is disabled.
 */
package com.renlalio.presentation.text.screens.onboarding

import app.event.NavigateTo
import model.Features

private suspend fun LogHomeScreenEffect(
    config: Features,
    onEvent: (NavigateTo) -> Unit
) {
    if (!config.enableOnboardingVideo)
        onEvent(NavigateTo("Text_to_Image_Home"))
}
