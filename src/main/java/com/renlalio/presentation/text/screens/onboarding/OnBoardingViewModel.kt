/*
 * Onboarding ViewModel that keeps analytics and the data source as fields; prefs is only a
 * constructor parameter.
 */
package com.renlalio.presentation.text.screens.onboarding

import androidx.lifecycle.ViewModel
import fq.OnBoardingDataSource
import g.Analytics
import w6.Preferences

class OnBoardingViewModel(
    prefs: Preferences,
    private val analytics: Analytics,
    private val dataSource: OnBoardingDataSource
) : ViewModel() {

}
