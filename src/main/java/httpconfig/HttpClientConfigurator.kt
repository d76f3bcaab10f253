/*
 * Sets up a Ktor client by installing five plugins in turn: logging, content negotiation, cookies,
 * default request and timeout. Every plugin except content negotiation takes its settings from a
 * ConfigAction function. Content negotiation goes through ConfigGate instead, which registers the
 * Json given to the constructor, so that one Json instance does the client's JSON encoding and
 * decoding.
 */
package httpconfig

import app.actions.ConfigAction
import io.ktor.client.HttpClientConfig as e_2
import io.ktor.client.plugins.HttpTimeout as f1_2
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig as c_2
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation as f_2
import io.ktor.client.plugins.logging.Logging as m_2
import kotlinx.serialization.json.Json as b_2
import io.ktor.client.plugins.cookies.HttpCookies as g_2
import io.ktor.client.plugins.DefaultRequest
import io.ktor.serialization.kotlinx.json.json

class HttpClientConfigurator(
    private val config: b_2,
) : Function1<e_2<*>, Unit> {
    constructor(config: b_2, mode: Int) : this(config)

    override fun invoke(
        client: e_2<*>,
    ) {
        client.install(m_2) { ConfigAction.remoteConfigSettings(this) }
        client.install(f_2) { ConfigGate(config)(this) }
        client.install(g_2) { ConfigAction.navigationConfig(this) }
        client.install(DefaultRequest) { ConfigAction.webConfig(this) }
        client.install(f1_2) { ConfigAction.layoutConfig(this) }
    }
}

/**
 * Registers the injected Json for each content negotiation config.
 */
class ConfigGate(
    private val config: b_2,
) : Function1<c_2, Unit> {
    override fun invoke(
        content: c_2,
    ) {
        content.json(config)
    }
}
