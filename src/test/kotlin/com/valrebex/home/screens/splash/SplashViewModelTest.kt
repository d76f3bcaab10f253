/*
 * Checks how SplashViewModel decides whether to leave the splash, using a real CipherConfigLoader
 * and an update-check flow the test feeds by hand. Each test keeps one LiveData observed, launches
 * loadWithRetry(3) on a MainScope, and pumps the main looper until the expected state arrives or 8
 * s pass. The first test also runs SplashAdEffect to capture the route it navigates to. The second
 * points FILE_PROPERTY at a missing file to force a load error, then retries through
 * SplashDelayedStart. tearDown cancels the scope and clears that property.
 */
package com.valrebex.home.screens.splash

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.billing2.CipherConfigLoader
import app.billing2.ErrorState
import app.billing2.IdleState
import app.settings.AppPreferences
import app.splash.SplashAdEffect
import app.splash.SplashDelayedStart
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import events.EventEmitter
import events.NavigateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import subscription.SubscriptionState
import app.billing.store.PurchaseState
import app.billing.store.PurchaseStore
import app.context.ContextFactory
import billing.BillingManager
import updates.ImagineUpdateHandler
import viewstate.ErrorViewState
import viewstate.LoadedViewState
import viewstate.ViewState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val loader = CipherConfigLoader(context)
    /**
     * ImagineUpdateHandler shares this emitter, so values pushed through updateCheck reach the
     * view model.
     */
    private val updates = EventEmitter()
    /**
     * MainScope runs launched work on the main looper, so that work advances only while idleUntil
     * idles the looper.
     */
    private val scope = MainScope()
    private val viewModel = SplashViewModel(
        loader, AppPreferences(context, Json, SubscriptionState(PurchaseStore(context, PurchaseState(context, BillingManager(ContextFactory(context, 0)))))), ImagineUpdateHandler(updates), context
    )

    @After
    fun tearDown() {
        // Cancelling stops a load that is still retrying. Clearing the property keeps a
        // missing-file path from leaking into the next test.
        scope.cancel()
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    }

    /** What the activity's update check emits (ErrorViewState: checked, nothing to install). */
    @Suppress("UNCHECKED_CAST")
    private fun updateCheck(state: ViewState) {
        (updates.events as MutableStateFlow<ViewState>).value = state
    }

    /**
     * A LiveData built from other sources updates only while it has an active observer, so an
     * empty forever-observer keeps it live. The returned lambda reads its current value.
     */
    private fun <T> observe(liveData: LiveData<T>): () -> T? {
        liveData.observeForever { }
        return { liveData.value }
    }

    /**
     * Polls condition, idling the main looper and sleeping 20 ms between checks, for at most 8 s.
     * On timeout it returns silently, and the asserts that follow report the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun loadedConfigAndFinishedUpdateCheckHandOverToTheTextToImageHome() {
        val readyToLeave = observe(viewModel.combinedLiveData)
        // As ImagineApp's start does: the remote config loads from the settings file.
        scope.launch { loader.loadWithRetry(3) }
        updateCheck(ErrorViewState.INSTANCE)
        idleUntil { readyToLeave() == true }
        assertTrue(loader.configState.value is IdleState)
        // The counter reads 2 here, once both the config load and the update check have reported.
        assertEquals(2, viewModel.counter.intValue)
        assertEquals(true, readyToLeave())

        var route: String? = null
        // The effect receives a true flag, a lambda that records the NavigateEvent's route, the
        // view model and null. Casting it to a suspend lambda and invoking it inside runBlocking
        // runs its body to completion.
        val effect = SplashAdEffect(mutableStateOf(true), { event: Any? -> route = (event as NavigateEvent).route }, viewModel, null)
        @Suppress("UNCHECKED_CAST")
        runBlocking { (effect as suspend CoroutineScope.() -> Unit)(this) }
        assertEquals("Text_to_Image_Home", route)
    }

    @Test
    fun missingSettingsFileShowsTheErrorAndTryAgainLoadsIt() {
        // A path that does not exist makes the config load fail, so configState settles on
        // ErrorState.
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, "/nonexistent/remote_config.json")
        val isError = observe(viewModel.initializerLiveData)
        scope.launch { loader.loadWithRetry(3) }
        idleUntil { loader.configState.value !is app.billing2.LoadingState }
        assertTrue(loader.configState.value is ErrorState)
        idleUntil { isError() == true }
        assertEquals(true, isError())

        // With the property cleared, the next load reads the shipped settings file.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
        scope.launch { SplashDelayedStart(viewModel) }
        idleUntil { loader.configState.value is IdleState }
        idleUntil { isError() == false }
        assertEquals(false, isError())
    }

    @Test
    fun declinedUpdateAsksForTheUpdateAndKeepsTheSplash() {
        val readyToLeave = observe(viewModel.combinedLiveData)
        scope.launch { loader.loadWithRetry(3) }
        // LoadedViewState from the update check means an update is pending. fetchState turns true
        // while combinedLiveData stays false, so the splash does not hand over.
        updateCheck(LoadedViewState.INSTANCE)
        idleUntil { viewModel.fetchState.value }
        assertEquals(true, viewModel.fetchState.value)
        assertEquals(false, readyToLeave())
    }
}
