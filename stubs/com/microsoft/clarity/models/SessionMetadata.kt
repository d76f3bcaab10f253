// Stand-in for Microsoft Clarity's session metadata record (com.microsoft.clarity:clarity, not served
// here), read back from its JSON file.
package com.microsoft.clarity.models

data class SessionMetadata(
    val sessionId: String = "",
    val userId: String = "",
    val timestamp: Long = 0L,
)
