package config

/**
 * Keys of the web image services. They are settings (system properties) with no value of their
 * own here: without one the service answers unauthorized.
 */
object ApiKeys {
    /** The Authorization header value for Unsplash ("Client-ID <key>"). */
    @JvmField
    val unsplashAuth: Lazy<Any> = lazy { System.getProperty("imagine.unsplashAuth") ?: "" }

    @JvmField
    val deviantClientId: Lazy<String> = lazy { System.getProperty("imagine.deviantClientId") ?: "" }

    @JvmField
    val deviantClientSecret: Lazy<String> = lazy { System.getProperty("imagine.deviantClientSecret") ?: "" }
}
