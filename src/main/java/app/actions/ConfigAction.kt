/*
 * Bundles many unrelated one-argument callbacks into one class whose integer mode picks the body
 * that invoke runs, and the companion holds one shared instance per mode. The bodies report
 * exceptions to TelemetryHub, test for empty directories, configure a Ktor HTTP client and its
 * plugins, set Firebase Remote Config and navigation options, pick the selected gallery item from
 * a Resource, and build Compose values. The HTTP setup chains instances: mode 14 installs plugins
 * whose setup blocks call the companion instances for modes 9, 10, 12 and 13, and mode 12 in turn
 * uses mode 11. The helpers installHeaders, configureRequest and findSelectedItem branch on mode
 * again, so each serves two modes.
 */
package app.actions

import androidx.compose.foundation.ScrollState as IndexState
import androidx.compose.foundation.lazy.LazyListLayoutInfo as LayoutInfo
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.navigation.NavOptionsBuilder
import app.billing2.Settings
import app.data.Resource
import app.gallery.batch.LorbeRioItem
import app.gallery.select.SelectableGalleryItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.microsoft.clarity.models.telemetry.ErrorType
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import java.nio.file.Files
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import app.network.NetworkHelper
import telemetry.TelemetryHub
import app.theme.AppColors

/** Shared one-argument lambdas; [mode] selects which body [invoke] runs. */
class ConfigAction(val mode: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Each branch casts p0 to the type it expects, so an argument of another type throws
     * ClassCastException; modes with no branch, such as 21, 23, 25 and 29, return null.
     */
    override fun invoke(p0: Any?): Any? = when (mode) {
        0 -> {
            val e = p0 as Exception
            // With no reporter set, the safe call skips reporting and the branch still returns
            // Unit.
            TelemetryHub.reporter?.report(e, ErrorType.UpdateClarityCachedConfigsWorker)
            Unit
        }

        1 -> {
            val e = p0 as Exception
            TelemetryHub.reporter?.report(e, ErrorType.Initialization)
            Unit
        }

        2 -> {
            val e = p0 as Exception
            TelemetryHub.reporter?.report(e, ErrorType.Masking)
            Unit
        }

        3 -> {
            val e = p0 as Exception
            TelemetryHub.reporter?.report(e, ErrorType.SettingCustomUserId)
            Unit
        }

        4 -> {
            val e = p0 as Exception
            TelemetryHub.reporter?.report(e, ErrorType.WebViewTracking)
            Unit
        }

        5 -> {
            val e = p0 as Exception
            // Reports under the same Masking type as mode 2.
            TelemetryHub.reporter?.report(e, ErrorType.Masking)
            Unit
        }

        6 -> {
            val e: Throwable = p0 as Exception
            // A null message becomes the text "null" rather than a null result.
            e.message.toString()
        }

        7 -> {
            // True when the file is a directory without any entries
            val file = p0 as File
            // The && stops before listing when the path is not a directory; use closes the
            // directory stream, and finding any first entry gives false.
            file.isDirectory && Files.list(file.toPath()).use { !it.findFirst().isPresent }
        }

        // Returns the argument itself, only checked to be a map entry.
        8 -> p0 as Map.Entry<*, *>

        9 -> {
            // Shares installHeaders with mode 17; mode 9 takes the base URL branch there.
            installHeaders(p0 as DefaultRequest.DefaultRequestBuilder)
            Unit
        }

        10 -> {
            configureRequest(p0 as LoggingConfig)
            Unit
        }

        11 -> {
            val settings = p0 as JsonBuilder
            // Lets responses with extra fields or loosely formatted JSON decode instead of
            // failing.
            settings.ignoreUnknownKeys = true
            settings.isLenient = true
            Unit
        }

        12 -> {
            val state = p0 as ContentNegotiationConfig
            // The Json builder block receives a JsonBuilder as this, which the mode 11 instance
            // configures.
            state.json(Json { sessionConfig(this) })
            Unit
        }

        13 -> {
            val settings = p0 as HttpRequestRetryConfig
            settings.retryOnServerErrors()
            // Delays grow exponentially between attempts, but a Retry-After header from the server
            // takes precedence when present.
            settings.exponentialDelay(respectRetryAfterHeader = true)
            // Set after retryOnServerErrors so this count replaces any it set; retryOnException
            // below also uses 1, so a request gets at most one retry.
            settings.maxRetries = 1
            settings.retryOnException(1)
            Unit
        }

        14 -> {
            val config = p0 as HttpClientConfig<*>
            // Each plugin gets another instance of this class as its setup: mode 9 sets the base
            // URL, 10 sets logging of everything, 12 registers JSON built from mode 11 settings, and 13
            // sets retry rules.
            config.install(DefaultRequest) { jsonConfig(this) }
            config.install(Logging) { clientConfig(this) }
            config.install(ContentNegotiation) { requestBodyConfig(this) }
            config.install(HttpRequestRetry) { loggingConfig(this) }
            Unit
        }

        15 -> {
            // Unlike mode 10, this mode also attaches the NetworkHelper logger.
            configureRequest(p0 as LoggingConfig)
            Unit
        }

        16 -> {
            val settings = p0 as HttpCookies.Config
            // Keeps every cookie the server sends and returns it on later requests from the same
            // client.
            settings.storage = AcceptAllCookiesStorage()
            Unit
        }

        17 -> {
            installHeaders(p0 as DefaultRequest.DefaultRequestBuilder)
            Unit
        }

        18 -> {
            val settings = p0 as HttpTimeoutConfig
            // 120000 ms is two minutes. It is used for both the request and connect timeouts, and
            // each setter checks it before the assignment.
            val timeout = 120000L
            settings.requestTimeoutMillis = timeout
            settings.connectTimeoutMillis = timeout
            Unit
        }

        19 -> {
            val builder = p0 as FirebaseRemoteConfigSettings.Builder
            // 3600 seconds means cached remote values are refetched at most once an hour.
            builder.minimumFetchIntervalInSeconds = 3600L
            Unit
        }

        20 -> {
            val builder = p0 as NavOptionsBuilder
            // Navigating to the destination already on top of the back stack reuses it instead of
            // stacking a copy.
            builder.launchSingleTop = true
            Unit
        }

        // Modes 22 and 24 run the same lookup.
        22 -> findSelectedItem(p0 as Resource<*>)

        24 -> findSelectedItem(p0 as Resource<*>)

        26 -> {
            val layoutInfo = p0 as LayoutInfo
            // Returns the end edge of the list viewport in pixels as a float; no companion
            // instance uses mode 26.
            layoutInfo.viewportEndOffset.toFloat() - 0
        }

        27 -> {
            val list = p0 as List<*>
            val companion = IndexState.Companion
            // The first list element becomes the initial scroll value; an empty list throws, and a
            // non-Int element fails the cast.
            val intValue = list[0] as Int
            IndexState(intValue)
        }

        // Blends the overlay colour on top of the given colour using the overlay's alpha, so a
        // fully opaque overlay hides it.
        28 -> AppColors.overlay.compositeOver(p0 as Color)

        else -> null
    }

    /**
     * Mode 9 points every request at a base URL read from settings; other modes, used through mode
     * 17, instead give every request a JSON Content-Type header by default.
     */
    fun installHeaders(element: DefaultRequest.DefaultRequestBuilder) {
        when (mode) {
            9 -> {
                // Throws ClassCastException if the setting value is not a String; takeFrom parses
                // it and overwrites the builder's URL parts.
                val value = Settings.settingU.value as String
                element.url.takeFrom(value)
            }

            else -> {
                val headerNames = HttpHeaders
                val contentType: ContentType? = ContentType.Application.Json
                if (contentType != null) {
                    // ContentType.Application.Json renders as application/json, and set replaces
                    // any existing Content-Type value.
                    element.headers.set(headerNames.ContentType, contentType.toString())
                }
            }
        }
    }

    /**
     * Both branches log everything; only modes other than 10 also attach a NetworkHelper logger.
     */
    fun configureRequest(element: LoggingConfig) {
        when (mode) {
            10 -> {
                element.level = LogLevel.ALL
            }

            else -> {
                // NetworkHelper must implement Logger or this cast throws; log output then goes
                // through it.
                element.logger = NetworkHelper() as Logger
                element.level = LogLevel.ALL
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun findSelectedItem(res: Resource<*>): LorbeRioItem? {
        return when (mode) {
            22 -> {
                // The cast is unchecked, so elements are only type-checked when the filter reads
                // them; null data gives null, as does a list with no selected item.
                val items = res.data as List<SelectableGalleryItem>?
                items?.firstOrNull { it.selected }?.id
            }

            else -> {
                val items = res.data as List<SelectableGalleryItem>?
                items?.firstOrNull { it.selected }?.id
            }
        }
    }

    companion object {
        /**
         * Each field is one shared instance fixed to a mode; the names do not always match the
         * bodies, so check the mode number against invoke before use.
         */
        @JvmField val updateCachedConfigsError = ConfigAction(0)
        @JvmField val initializationError = ConfigAction(1)
        @JvmField val maskingError = ConfigAction(2)
        @JvmField val customUserIdError = ConfigAction(3)
        @JvmField val webViewTrackingError = ConfigAction(4)
        @JvmField val maskingErrorReporter = ConfigAction(5)
        @JvmField val unknownError = ConfigAction(6)
        @JvmField val pathFilter = ConfigAction(7)
        @JvmField val urlHeaders = ConfigAction(8)
        @JvmField val jsonConfig = ConfigAction(9)
        @JvmField val clientConfig = ConfigAction(10)
        @JvmField val sessionConfig = ConfigAction(11)
        @JvmField val requestBodyConfig = ConfigAction(12)
        @JvmField val loggingConfig = ConfigAction(13)
        /**
         * Mode 14 is the full HTTP client setup described in invoke.
         */
        @JvmField val analyticsConfig = ConfigAction(14)
        /**
         * Mode 15 configures logging through NetworkHelper, not Remote Config.
         */
        @JvmField val remoteConfigSettings = ConfigAction(15)
        /**
         * Mode 16 sets the cookie storage.
         */
        @JvmField val navigationConfig = ConfigAction(16)
        @JvmField val webConfig = ConfigAction(17)
        /**
         * Mode 18 sets the two-minute timeouts, and mode 19 below sets the Remote Config fetch
         * interval.
         */
        @JvmField val layoutConfig = ConfigAction(18)
        @JvmField val scopeConfig = ConfigAction(19)
        @JvmField val navigateSingleTop = ConfigAction(20)
        /**
         * Modes 21, 23, 25 and 29 fall through to else and return null.
         */
        @JvmField val placeholder = ConfigAction(21)
        @JvmField val resourceSelector = ConfigAction(22)
        @JvmField val resourceSelectorFallback = ConfigAction(23)
        @JvmField val layoutInfoWeight = ConfigAction(24)
        @JvmField val intListFirst = ConfigAction(25)
        /**
         * Mode 27 builds a scroll state from a list and mode 28 composites colours; mode 26 has no
         * instance here.
         */
        @JvmField val colorComposite = ConfigAction(27)
        @JvmField val unusedSlotE = ConfigAction(28)
        @JvmField val unusedSlotF = ConfigAction(29)
    }
}
