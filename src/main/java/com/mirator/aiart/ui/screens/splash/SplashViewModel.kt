package com.mirator.aiart.ui.screens.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import splashevent.SplashSignal

/**
 * ViewModel for the Splash screen; signals when the splash delay has elapsed.
 */
class SplashViewModel : ViewModel() {
    private val _splashEvents = MutableSharedFlow<SplashSignal>()
    val events = _splashEvents

    init {
        // Signal the end of the splash after a fixed delay
        viewModelScope.launch {
            // The wait starts when the ViewModel is created, because it is launched from init.
            // Finished is emitted once, with no replay for a collector that subscribes late.
            delay(4000L)
            _splashEvents.emit(SplashSignal.Finished)
        }
    }
}
