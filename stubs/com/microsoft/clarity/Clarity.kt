// Stand-in for Microsoft Clarity's session recording SDK (com.microsoft.clarity:clarity), which records
// nothing here: initialize keeps the config it was given so that a run can read it back.
package com.microsoft.clarity

import android.content.Context

class ClarityConfig(
    val projectId: String,
    val userId: String? = null,
    val isReactNative: Boolean = false,
    val isCordova: Boolean = false,
    val isIonic: Boolean = false,
    val enableWebViewCapture: Boolean = false
)

object Clarity {
    /** The config of the last initialize call; null until the program starts Clarity. */
    @JvmStatic
    var config: ClarityConfig? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }
}
