/*
 * Wraps the generated binding's static inflate call as a function value taking an inflater, an
 * optional parent and an attach flag, and forwards all three unchanged.
 */
package com.renlalio.presentation.text.screens.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tellavex.presentation.image.databinding.OnboardingBinding

/**
 * Inflates the onboarding layout into an [OnboardingBinding].
 */
private object OnBoardingBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> OnboardingBinding { override  operator fun invoke(
     inflater: LayoutInflater,
     parent: ViewGroup?,
     attachToParent: Boolean
): OnboardingBinding {
         return OnboardingBinding.inflate(inflater, parent, attachToParent)
     }
}
