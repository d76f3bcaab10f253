// Stand-in for Microsoft Clarity's telemetry error kinds (com.microsoft.clarity:clarity, not served here).
package com.microsoft.clarity.models.telemetry

enum class ErrorType {
    ClarityJsInjection,
}
