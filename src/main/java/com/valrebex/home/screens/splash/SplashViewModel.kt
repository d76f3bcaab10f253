/*
 * Prepares the splash screen: combine turns the loader's config state and the isVisibleFlow and
 * isCompletedFlow flags into LiveData through predicate objects. Init starts the update launcher
 * and, on the IO dispatcher, a retry loop, each given this view model so they work against its
 * public flows and counter. Init also deletes the TempGeneratedImages directory and raises a
 * stored count by one.
 */
package com.valrebex.home.screens.splash

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.billing.store.IndexedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.settings.AppPreferences
import app.splash.SplashAdReadyPredicate
import app.splash.SplashReadyPredicate
import app.splash.SplashRetryLoop
import app.splash.SplashUpdateLauncher
import app.billing2.CipherConfigLoader
import viewstate.ViewState
import app.mirevel.AnalyticsTracker
import updates.ImagineUpdateHandler

class SplashViewModel(
    val initializer: CipherConfigLoader,
    preferenceManager: AppPreferences,
    imagineUpdateHandler: ImagineUpdateHandler,
    application: Application
) : ViewModel() {

    @JvmField
    val counter = mutableIntStateOf(0)
    val isVisibleFlow = MutableStateFlow(false)
    val isCompletedFlow = MutableStateFlow(false)

    private val configState = initializer.configState
    private val _loading = IndexedFlow(
        configState,
        9
    )
    val initializerLiveData =  _loading.asLiveData()
    /**
     * combine emits only once each source has a value, then again whenever any source changes;
     * asLiveData collects only while the LiveData is observed.
     */
    private val _loading2 =  combine(
        this.configState,
        isVisibleFlow,
        transform = SplashReadyPredicate(null) as suspend (ViewState, Boolean) -> Boolean
    ).asLiveData()
    private val _loading3 =  combine(
        this.configState,
        isVisibleFlow,
        isCompletedFlow,
        transform = SplashAdReadyPredicate(null) as suspend (ViewState, Boolean, Boolean) -> Boolean
    )
    val combinedLiveData = _loading3.asLiveData()
    private val _adFlow  = MutableStateFlow(false)
    val fetchFlow  = MutableStateFlow(false)
    val fetchState: StateFlow<Boolean> = fetchFlow.asStateFlow()
    private val adLiveData  = _adFlow.asLiveData()

    private val MY_KEY= "Genie Promotion"
    @JvmField
    val destination = "Text_to_Image_Home"

    init {
        // The cast throws ClassCastException at construction if events is not a MutableStateFlow;
        // asStateFlow then hands out a read-only view of it.
        val imagineUpdates = (imagineUpdateHandler.imagineUpdateHandler.events as MutableStateFlow<ViewState>).asStateFlow()
        viewModelScope.launch {
            SplashUpdateLauncher(imagineUpdates, this@SplashViewModel)
        }
        // Remove temporary generated images, including their contents
        application.getFileStreamPath("TempGeneratedImages")
            .takeIf { it.exists() }
            ?.deleteRecursively()
        counter.intValue = 0
        // The retry loop runs off the main thread and is cancelled with viewModelScope when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            SplashRetryLoop(this@SplashViewModel)
        }
        // Reads the count stored under MY_KEY, 0 when absent, and stores it plus one, so a stored
        // 2 becomes 3.
        AnalyticsTracker.putPref(MY_KEY, (preferenceManager.prefs.getInt(MY_KEY, 0) ?: 0) + 1, preferenceManager.prefs)
    }
}
