/*
 * Calls fetchToken(false) on the app's remoteConfig from a suspending run method.
 */
package app.di2

import com.mirator.aiart.ImagineApp

class AppIntegrityInitializer(private val app: ImagineApp) {
    suspend fun run() {
        app.remoteConfig.fetchToken(false)
    }
}
