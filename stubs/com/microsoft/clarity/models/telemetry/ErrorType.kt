// Stand-in for Microsoft Clarity's telemetry error kinds (com.microsoft.clarity:clarity): the kinds the
// program's copies of the SDK's callbacks report their failures under.
package com.microsoft.clarity.models.telemetry

enum class ErrorType {
    CapturingTouchEvent,
    ClarityJsInjection,
    ClarityJsRestart,
    Initialization,
    Masking,
    Parsing,
    ReportMetricsWorker,
    SettingCustomUserId,
    SettingWindowCallback,
    UpdateClarityCachedConfigsWorker,
    ViewHierarchyClickCorrelation,
    WebViewTracking,
}
