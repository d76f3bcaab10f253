package com.mirator.aiart

import app.auth.TokenProvider
import app.billing2.CipherConfigLoader
import app.di2.AppIntegrityInitializer
import app.di2.HiltBaseApplication
import app.di2.IntercomClarityInitializer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import support.IntercomManager
import analytics.AnalyticsTracker
import text.StringProvider

/**
 * The application named in the manifest. HiltBaseApplication fills the injected fields before
 * super.onCreate() returns; the initializers then start the integrity token, support chat and
 * session recording.
 */
class ImagineApp : HiltBaseApplication() {
    lateinit var dataStore: CipherConfigLoader
    lateinit var remoteConfig: TokenProvider
    lateinit var sessionManager: IntercomManager
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var clarityManager: StringProvider

    private val appScope = MainScope()

    override fun onCreate() {
        super.onCreate()
        appScope.launch { AppIntegrityInitializer(this@ImagineApp).run() }
        appScope.launch { IntercomClarityInitializer(this@ImagineApp).run() }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
