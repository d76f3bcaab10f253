package com.mirator.aiart.ui.activity

import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.store.PurchaseStore
import app.compose.ApplovinManager
import app.compose.ConsentManager
import app.imagine.ui.ActivityToggleJob
import app.imagine.ui.ActivityWaitJob
import app.imagine.ui.BaseImagineActivity
import app.imagine.ui.ImagineFailureListener
import app.imagine.ui.ImagineThemeContent
import app.imagine.ui.InitAppLovinCoroutine
import app.imagine.ui.PurchasePreferencesLoader
import app.imagine.ui.UpdateResponseHandler
import app.settings.AppPreferences
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import events.EventEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import support.IntercomManager

/**
 * The launcher activity. ImagineContextListener fills the injected fields when the context
 * arrives; onCreate sets the Compose content and starts the purchase refresh and the ad SDK.
 */
class ImagineActivity : BaseImagineActivity() {
    val viewModel: ActivityViewModel by viewModels()

    lateinit var splashState: PurchaseStore
    lateinit var appNavigator: ApplovinManager
    lateinit var prefs: AppPreferences
    lateinit var appUpdateHandler: EventEmitter
    lateinit var analytics: AnalyticsTracker
    lateinit var adsManager: IntercomManager
    lateinit var googleManager: ConsentManager

    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ImagineThemeContent(this) }
        // Once the purchases are known, the banner that InitAppLovinCoroutine sets up goes on the screen (none with premium).
        lifecycleScope.launch { PurchasePreferencesLoader(this@ImagineActivity).load(); appNavigator.showBanner() }
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = InitAppLovinCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        // The update check: its outcome reaches the splash through appUpdateHandler.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(UpdateResponseHandler(appUpdateManager, this, 0))
            .addOnFailureListener(ImagineFailureListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Resumes an immediate update that was left running.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateResponseHandler(appUpdateManager, this, 1))
    }

    /** The immediate update (request 10) came back: declined asks for it on the splash, failed goes on. */
    @Deprecated("Play's immediate update flow answers here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10 && resultCode == RESULT_CANCELED) {
            lifecycleScope.launch { ActivityToggleJob(this@ImagineActivity)(this) }
        } else if (requestCode == 10 && resultCode != RESULT_OK) {
            lifecycleScope.launch { ActivityWaitJob(this@ImagineActivity)(this) }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
