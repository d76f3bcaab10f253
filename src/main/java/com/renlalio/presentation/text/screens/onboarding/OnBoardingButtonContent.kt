/*
 * Supplies the onboarding start button as a composable extension on AnimatedVisibilityScope, so it
 * can only be emitted inside an animated-visibility content block; each press calls the
 * constructor's callback.
 */
package com.renlalio.presentation.text.screens.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.SimpleContinueButton
import com.mirator.aiart.R

/**
 * Start button of the onboarding screen; [onClick] runs when it is pressed.
 **/
class OnBoardingButtonContent(private val onClick: () -> Unit) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The size is fixed at 48 by 315 dp, and enabled and loading are hard-coded, so the button
        // always accepts presses and never shows progress.
        SimpleContinueButton(
            modifier = Modifier
                .height(48.dp)
                .width(315.dp),
            enabled = true,
            loading = false,
            text = stringResource( R.string.onboarding_start),
            onClick = { onClick() },
        )
    }
}
