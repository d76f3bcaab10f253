package app.actions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.core.splashscreen.f_2
import androidx.navigation.NavOptionsBuilder
import com.microsoft.clarity.models.telemetry.ErrorType
import common.CommonLambdas
import common.Entry
import endpoints.Endpoints
import gallery.LorbeRioItem
import httpclient.ClientConfig
import httpcore.ContentTypes
import httpcore.HeaderNames
import httpcore.UrlTools
import httplogging.RequestBuilder
import httplogging.RequestLogging
import httpplugins.HeaderBuilder
import httpplugins.RequestDefaults
import httpplugins.RequestRetry
import httpplugins.RetryDelay
import httpplugins.RetrySettings
import httpplugins.TimeoutSettings
import httpstorage.StorageSettings
import java.io.File
import jsonformat.JsonFactory
import jsonsettings.JsonSettings
import kotlin.jvm.internal.Lambda
import app.continuation.LambdaSingletons
import layout.LayoutInfo
import contentfilter.ContentState
import negotiation.Negotiation
import app.network.NetworkHelper
import pages.PageState
import remoteconfig.RemoteSettingsBuilder
import results.ResultHelpers
import selection.SelectableItem
import serialization.JsonRegistration
import state.IndexState
import storage.InMemoryStorage
import telemetry.TelemetryHub
import theme.AppColors

/** Shared one-argument lambdas; [mode] selects which body [invoke] runs. */
class ConfigAction(val mode: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Modes without a branch, such as 21, 23, 25 and 29, return null. Modes 9/17, 10/15 and 22/24
     * share a helper that branches on mode again.
     */
    override fun invoke(p0: Any?): Any? = when (mode) {
        0 -> {
            // Modes 0 to 5 require an Exception argument. Nothing is reported while the reporter
            // is null. Modes 2 and 5 both report as Masking.
            val e = p0 as Exception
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
            TelemetryHub.reporter?.report(e, ErrorType.Masking)
            Unit
        }

        6 -> {
            val e: Throwable = p0 as Exception
            // A null message becomes the string "null" rather than null.
            e.message.toString()
        }

        7 -> {
            // True when the file is a directory without any entries
            val file = p0 as File
            file.isDirectory && !f_2.d(file.toPath()).findFirst().isPresent
        }

        8 -> p0 as Entry

        9 -> {
            installHeaders(p0 as HeaderBuilder)
            Unit
        }

        10 -> {
            configureRequest(p0 as RequestBuilder)
            Unit
        }

        11 -> {
            val settings = p0 as JsonSettings
            // Unknown keys and lenient syntax are accepted, so extra or loosely formatted fields
            // do not fail decoding.
            settings.ignoreUnknownKeys = true
            settings.isLenient = true
            Unit
        }

        12 -> {
            val state = p0 as ContentState
            JsonRegistration.register(state, JsonFactory.create(sessionConfig))
            Unit
        }

        13 -> {
            val settings = p0 as RetrySettings
            settings.responseRule = CommonLambdas.responseCheck
            settings.delayRule = RetryDelay(true, LambdaSingletons.delayRandomizer)
            val exceptionCheck = CommonLambdas.exceptionCheck
            // Retries are capped at 1, paired with randomized delays and the shared response and
            // exception checks.
            settings.maxRetries = 1
            settings.exceptionRule = exceptionCheck
            Unit
        }

        14 -> {
            val config = p0 as ClientConfig
            // Each plugin gets another instance of this class as its setup: mode 9 sets the base
            // URL, 10 sets request order, 12 registers JSON built from mode 11 settings, and 13
            // sets retry rules.
            config.install(RequestDefaults.plugin, jsonConfig)
            config.install(RequestLogging.plugin, clientConfig)
            config.install(Negotiation.plugin, requestBodyConfig)
            config.install(RequestRetry.plugin, loggingConfig)
            Unit
        }

        15 -> {
            configureRequest(p0 as RequestBuilder)
            Unit
        }

        16 -> {
            val settings = p0 as StorageSettings
            settings.storage = InMemoryStorage(null)
            Unit
        }

        17 -> {
            installHeaders(p0 as HeaderBuilder)
            Unit
        }

        18 -> {
            val settings = p0 as TimeoutSettings
            // 120000 ms is two minutes. It is used for both the request and connect timeouts, and
            // is checked before each assignment.
            val timeout = 120000L
            TimeoutSettings.checkTimeout(timeout)
            settings.requestTimeoutMillis = timeout
            TimeoutSettings.checkTimeout(timeout)
            settings.connectTimeoutMillis = timeout
            Unit
        }

        19 -> {
            val builder = p0 as RemoteSettingsBuilder
            // 3600 seconds, so remote settings are fetched at most once per hour.
            builder.minimumFetchIntervalSeconds = 3600L
            Unit
        }

        20 -> {
            val builder = p0 as NavOptionsBuilder
            // Navigating to the destination already on top of the stack reuses it instead of
            // pushing a copy.
            builder.launchSingleTop = true
            Unit
        }

        22 -> findSelectedItem(p0 as PageState)

        24 -> findSelectedItem(p0 as PageState)

        26 -> {
            val layoutInfo = p0 as LayoutInfo
            layoutInfo.viewportSize().toFloat() - 0
        }

        27 -> {
            val list = p0 as List<*>
            val companion = IndexState.Companion
            // The list's first element must be an Int; an empty list throws.
            val intValue = list[0] as Int
            IndexState(intValue)
        }

        // The overlay colour is drawn over the given colour, so its alpha decides how much of the
        // argument shows through.
        28 -> AppColors.overlay.compositeOver(p0 as Color)

        else -> null
    }

    /**
     * Mode 9 parses the base URL into the request URL. Any other mode only sets Content-Type, and
     * only when a standard type exists.
     */
    fun installHeaders(element: HeaderBuilder) {
        when (mode) {
            9 -> {
                val value = Endpoints.baseUrl.value as String
                UrlTools.parseInto(element.url, value)
            }

            else -> {
                val headerNames = HeaderNames.list
                val contentType = ContentTypes.standard
                if (contentType != null) {
                    element.headers.put("Content-Type", contentType.toString())
                }
            }
        }
    }

    /**
     * Both branches set order 1; only modes other than 10 also attach a NetworkHelper reporter.
     */
    fun configureRequest(element: RequestBuilder) {
        when (mode) {
            10 -> {
                element.order = 1
            }

            else -> {
                element.reporter = NetworkHelper()
                element.order = 1
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun findSelectedItem(res: PageState): LorbeRioItem? {
        return when (mode) {
            22 -> {
                val items = ResultHelpers.resultItems(res) as List<SelectableItem>?
                items?.firstOrNull { it.selected }?.item
            }

            else -> {
                val items = ResultHelpers.resultItems(res) as List<SelectableItem>?
                items?.firstOrNull { it.selected }?.item
            }
        }
    }

    /**
     * Behaviour follows the mode number, not the field name; for example jsonConfig is mode 9,
     * which runs installHeaders.
     */
    companion object {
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
        @JvmField val analyticsConfig = ConfigAction(14)
        @JvmField val remoteConfigSettings = ConfigAction(15)
        @JvmField val navigationConfig = ConfigAction(16)
        @JvmField val webConfig = ConfigAction(17)
        @JvmField val layoutConfig = ConfigAction(18)
        @JvmField val scopeConfig = ConfigAction(19)
        @JvmField val navigateSingleTop = ConfigAction(20)
        @JvmField val placeholder = ConfigAction(21)
        @JvmField val resourceSelector = ConfigAction(22)
        @JvmField val resourceSelectorFallback = ConfigAction(23)
        @JvmField val layoutInfoWeight = ConfigAction(24)
        @JvmField val intListFirst = ConfigAction(25)
        @JvmField val colorComposite = ConfigAction(27)
        @JvmField val unusedSlotE = ConfigAction(28)
        @JvmField val unusedSlotF = ConfigAction(29)
    }
}
