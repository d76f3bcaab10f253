package repository

import app.remoteconfig.ConfigSource

/** The remote-config source that RemoteConfigStore hands on beside its fetchers. */
class ConfigRepository(val configSource: ConfigSource)
