package com.mirator.aiart.ui.activity

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.store.PurchaseStore
import app.compose.ApplovinManager
import app.compose.ConsentManager
import app.imagine.ui.BaseImagineActivity
import app.imagine.ui.ImagineThemeContent
import app.imagine.ui.InitAppLovinCoroutine
import app.imagine.ui.PurchasePreferencesLoader
import app.settings.AppPreferences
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ImagineThemeContent(this) }
        lifecycleScope.launch { PurchasePreferencesLoader(this@ImagineActivity).load() }
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = InitAppLovinCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
