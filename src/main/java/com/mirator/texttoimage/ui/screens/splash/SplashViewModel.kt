/*
 * Runs a splash screen: a timed caption sequence, loading and success cues, and the choice of the
 * first route. The caption coroutine raises captionCount twice, then sets readyFlag and emits
 * CaptionsFinished. shouldLoad and isSuccess combine the initializer's states with readyFlag, so
 * neither settles before the captions finish. isLoading follows the initializer alone. startRoute
 * comes from a stored onboarding flag that is then set to true.
 */
package com.mirator.texttoimage.ui.screens.splash

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import j.Initializer
import j.UiState
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ya.PreferenceManager
import ya.PreferenceUtils

class SplashViewModel constructor(initializer: Initializer, preferenceManager: PreferenceManager) :
    ViewModel() {
    private val initializer: Initializer
    private val readyFlag = MutableStateFlow(false)

    /**Captions Ops**/
    val eventFlow = MutableSharedFlow<SplashEvent>()
    val captionCount = mutableStateOf<Int>(0)

    private fun showCaptions() {
        captionCount.value = 0
        // Each tick waits 1300 ms, so captionCount reaches 1 at about 1.3 s and 2 at about 2.6 s.
        // The increment is switched to the main thread because captionCount is Compose state.
        viewModelScope.launch(Dispatchers.IO) {
            repeat(2) {
                delay(1300L)
                withContext(Dispatchers.Main) {
                    captionCount.value = captionCount.value + 1
                }
            }
            // Until this runs, shouldLoad stays true and isSuccess stays false, even if the
            // initializer has already succeeded.
            readyFlag.value = true
            eventFlow.emit(SplashEvent.CaptionsFinished)
        }
    }

    /**Initializations Cues**/
    private val isLoadingInit: LiveData<Boolean>
    val isLoading: LiveData<Boolean>
        get() = isLoadingInit
    private val isSuccessInit: LiveData<Boolean>
    val isSuccess: LiveData<Boolean>
        get() = isSuccessInit
    private val loadingFlag = MutableStateFlow(false)
    private val shouldLoadInit: LiveData<Boolean>
    val shouldLoad: LiveData<Boolean>
        get() = shouldLoadInit

    /**Init actions &  Navigation **/
    val startRoute: String

    init {
        // For example, Success with ready false gives true, and Success with ready true gives
        // false.
        shouldLoadInit = combine(initializer.states, readyFlag) { state, ready ->
            (state is UiState.Loading || !ready)
        }.asLiveData()

        loadingFlag.asLiveData()

        // Typed read of the onboarding flag, falling back to false
        val sharedPreferences = preferenceManager.sharedPreferences
        val defaultValue: Boolean? = false
        val type: KClass<*> = Boolean::class
        // type is fixed to Boolean::class, so only the getBoolean branch runs. A missing key reads
        // as false.
        val storedFlag: Boolean? = when (type) {
            String::class -> sharedPreferences.getString("onboarded_flag", defaultValue as? String) as Boolean?
            Int::class -> sharedPreferences.getInt("onboarded_flag", defaultValue as? Int ?: -1) as Boolean?
            Boolean::class -> sharedPreferences.getBoolean("onboarded_flag", defaultValue ?: false)
            Float::class -> sharedPreferences.getFloat("onboarded_flag", defaultValue as? Float ?: -1.0f) as Boolean?
            Long::class -> sharedPreferences.getLong("onboarded_flag", defaultValue as? Long ?: -1L) as Boolean?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        val isAlreadyOnboarded = storedFlag ?: false
        // The flag is written after the read, so the first launch goes to onboarding and later
        // launches go home.
        PreferenceUtils.put("onboarded_flag", true, preferenceManager.sharedPreferences)
        startRoute = when (isAlreadyOnboarded) {
            true -> "Text_to_Image_Home"
            false -> "On_Boarding_Screen"
        }

        this.initializer = initializer
        // This is true only for Pending and ignores the caption timer.
        isLoadingInit = initializer.states.map {
            (it is UiState.Pending)
        }.asLiveData()
        isSuccessInit = combine(initializer.states, readyFlag) { state, ready ->
            (state is UiState.Success && ready)
        }.asLiveData()
        showCaptions()
    }


}
