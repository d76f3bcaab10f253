/*
 * Draws the onboarding headline as full-width, centered text from a string resource, exposed as a
 * composable extension on AnimatedVisibilityScope so that callers emit it from an
 * animated-visibility content lambda.
 */
package com.renlalio.presentation.text.screens.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.appColors
import app.ui.text.AppText
import com.mirator.aiart.R

/**
 * Centered title text of the onboarding screen.
 */
object OnBoardingTitleContent {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The 42 sp line height exceeds the 34 sp font size, adding 8 sp of leading per line; the
        // color comes from the app theme's primary text color.
        AppText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource( R.string.onboarding_slide),
            textAlign = TextAlign.Center,
            fontSize = 34.sp,
            lineHeight = 42.sp,
            color = MaterialTheme.appColors.text_primary,
        )
    }
}
