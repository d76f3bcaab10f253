// Stand-in for the Clarity SDK's server-sent config (not served here), as app/actions/CropStateCallback
// (Clarity's initialize, kind 0) reads it: recording is never activated.
package com.microsoft.clarity.models

class DynamicConfig {
    fun isClarityActivated(): Boolean = false
}
