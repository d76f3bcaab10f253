package httpconfig

import app.actions.ConfigAction
import il.e_2
import ol.f1_2
import contentfilter.c_2
import contentfilter.f_2
import ql.m_2
import qq.b_2
import network.call.g_2

/**
 * Registers one handler per key on the client, in this order; only ConfigGate is built from the
 * injected config.
 */
class HttpClientConfigurator(
    private val config: b_2,
) : Function1<e_2, Unit> {
    override fun invoke(
        client: e_2,
    ) {
        client.a(m_2.e_4, ConfigAction.remoteConfigSettings)
        client.a(f_2.c, ConfigGate(config))
        client.a(g_2.c, ConfigAction.navigationConfig)
        client.a(ol.g_2.b, ConfigAction.webConfig)
        client.a(f1_2.d, ConfigAction.layoutConfig)
    }
}

/**
 * Passes each content value together with the injected config to jm.c_2.a.
 */
class ConfigGate(
    private val config: b_2,
) : Function1<c_2, Unit> {
    override fun invoke(
        content: c_2,
    ) {
        jm.c_2.a(content, config)
    }
}
