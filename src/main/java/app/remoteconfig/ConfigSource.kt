package app.remoteconfig

import android.content.Context
import kotlinx.serialization.json.Json

/**
 * What the remote-config fetchers decode with: the app's Json (AppModuleProviders.provideScope) and
 * the context.
 */
class ConfigSource(val context: Context, val json: Json)
