/*
 * Holds the activity's theme state in two MutableStateFlows, each also exposed read-only, and
 * fills them from ThemeOptionsLoader at start.
 */
package com.mirator.aiart.ui.activity

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.imagine.ui.ActivityUiState
import app.imagine.ui.AppThemeBottomSheetState
import app.imagine.ui.ThemeOptionsLoader
import app.settings.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The activity's state: the dark-mode choice (null follows the system) and the theme sheet,
 * loaded from the "App Theme" preference.
 */
class ActivityViewModel(
    @JvmField val prefs: AppPreferences,
    @JvmField val analytics: AnalyticsTracker
) : ViewModel() {
    /**
     * A null choice here means the system theme applies until the loader sets a value.
     */
    @JvmField
    val uiState = MutableStateFlow(ActivityUiState(null))
    val uiFlow: StateFlow<ActivityUiState> = uiState

    /**
     * Starts with no options and the sheet hidden.
     */
    @JvmField
    val bannerState = MutableStateFlow(AppThemeBottomSheetState(emptyList<Any>(), false))
    val bannerFlow: StateFlow<AppThemeBottomSheetState> = bannerState

    init {
        // Cancelled with viewModelScope when the view model is cleared.
        viewModelScope.launch { ThemeOptionsLoader(this@ActivityViewModel).load() }
    }
}
