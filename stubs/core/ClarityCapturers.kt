// Stand-ins for the Clarity SDK's internal capture classes (not served here), as
// app/actions/CropStateCallback (Clarity's initialize, kind 0) builds them: they capture nothing.
package core

import android.app.Activity
import android.app.Application
import android.content.Context
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.DynamicConfig
import registry.ClarityRepository

class LifecycleTracker(val application: Application) {
    fun onActivityResumed(activity: Activity) {}
}

class ViewCapturer(
    val config: ClarityConfig,
    val dynamicConfig: DynamicConfig,
    val lifecycleTracker: LifecycleTracker,
    val repository: ClarityRepository
)

class InteractionCapturer(val lifecycleTracker: LifecycleTracker)

class ActivityCapturer(val lifecycleTracker: LifecycleTracker)

class WebViewCapturer(
    val context: Context,
    val lifecycleTracker: LifecycleTracker,
    val config: ClarityConfig,
    val dynamicConfig: DynamicConfig
)
