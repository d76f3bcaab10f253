/*
 * Drives the splash screen. It exposes the initializer state and its own flags as LiveData,
 * mirrors an image update flag, picks the start route from a stored onboarding flag, clears a
 * temporary image directory and counts launches in preferences. Property initializers and both
 * init blocks run in declaration order, so the first init block can use _isImagineUpdating
 * declared above it.
 */
package com.renlalio.presentation.text.screens.splash

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import fi.ImagineUpdateHolder
import fq.OnBoardingDataSource
import i.AppInitializer
import i0.RouteFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import oh.PreferenceUtils
import w6.Preferences

class SplashViewModel(
    private val initializer: AppInitializer,
    preferenceManager: Preferences,
    splashDataSource: OnBoardingDataSource,
    imagineUpdater: ImagineUpdateHolder,
    application: Application

) : ViewModel() {

    // Navigation events
    private val _navigationEvents = MutableSharedFlow<SplashNavigationEvent>()

    // Loading progress
    val loadingProgress = mutableIntStateOf(0)

    // Internal flow to signal data loading completion
    val _isInitialized = MutableStateFlow(false)

    private val _isReady = MutableStateFlow(false)

    // Expose initializer events
    val routeLiveData = RouteFlow(initializer.state, 5).asLiveData()

    /**
     * combine emits only after every source has a value, and emits again whenever any of them
     * changes.
     */
    val stateLiveData = combine(initializer.state, _isInitialized) { state, isInitialized ->
        state to isInitialized
    }.asLiveData()

    val readyLiveData = combine(initializer.state, _isInitialized, _isReady) { state, isInitialized, isReady ->
        Triple(state, isInitialized, isReady)
    }.asLiveData()


    private val _isPromoShown = MutableStateFlow(value = false)
    val promoShownLiveData = _isPromoShown.asLiveData()

    private val _isImagineUpdating = MutableStateFlow(false)
    val isImagineUpdating = _isImagineUpdating.asStateFlow()


    init {
        // Mirror the imagine update flag
        val imagineUpdateState = imagineUpdater.handler.updates.asStateFlow()
        // Collection lasts until viewModelScope is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            imagineUpdateState.collect { _isImagineUpdating.value = it }
        }
    }

    // Onboarding on first launch, home screen afterwards
    val startDestination = run {
        val pref = preferenceManager.sharedPreferences

        // The flag is read before it is set to true, so only the first run sees false and gets the
        // onboarding route; every later run gets the home route.
        val onboardingFlag = pref.getBoolean("onboarded_flag", false)
        PreferenceUtils.put("onboarded_flag", true, pref)
        if (!onboardingFlag) {
            "On_Boarding_Screen"
        } else {
            "Text_to_Image_Home"
        }

    }

    init {
        val wpData = application.getFileStreamPath("TempGeneratedImages")

        if(wpData.exists()) {
            // walkBottomUp visits a directory's contents before the directory itself, so each
            // directory is already empty when its delete is tried.
            wpData.walkBottomUp().forEach { file ->
                if (!file.delete() && file.exists()) {
                }
            }
        }

        loadingProgress.intValue = 0

        // Once this sets true, stateLiveData and readyLiveData emit again with isInitialized true.
        viewModelScope.launch(Dispatchers.IO) {
            _isInitialized.value = true
        }

        val pref = preferenceManager.sharedPreferences
        val observeInt = pref.getInt("Genie Promotion", 0)
        // Counts launches: a missing key reads as 0 and is stored as 1, then 2 on the next run.
        val updatedValue = observeInt + 1
        PreferenceUtils.put("Genie Promotion", updatedValue, pref)
    }
    
}
