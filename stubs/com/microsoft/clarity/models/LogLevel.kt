// Stand-in for Microsoft Clarity's log level enum (com.microsoft.clarity:clarity), read by the SDK's
// helpers merged into app.network.NetworkHelper.
package com.microsoft.clarity.models

enum class LogLevel {
    Verbose,
    Debug,
    Info,
    Warning,
    Error,
    None
}
