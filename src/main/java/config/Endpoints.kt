package config

/**
 * Base URLs of the web image services the gallery searches. Each is a setting: the system property
 * named beside it, read once, else the service's public address.
 */
object Endpoints {
    @JvmField
    val unsplashBaseUrl: Lazy<String> = lazy { System.getProperty("imagine.unsplashBaseUrl") ?: "https://api.unsplash.com/" }

    /** DeviantArt without a token (its token endpoint). */
    @JvmField
    val deviantBaseUrl: Lazy<String> = lazy { System.getProperty("imagine.deviantBaseUrl") ?: "https://www.deviantart.com/" }

    /** DeviantArt's OAuth API. */
    @JvmField
    val deviantApiBaseUrl: Lazy<String> = lazy { System.getProperty("imagine.deviantApiBaseUrl") ?: "https://www.deviantart.com/api/v1/oauth2/" }

    @JvmField
    val googleBaseUrl: Lazy<String> = lazy { System.getProperty("imagine.googleBaseUrl") ?: "https://www.google.com/" }
}
