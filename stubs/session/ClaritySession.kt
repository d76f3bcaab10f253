// Stand-ins for the Clarity SDK's internal session classes (not served here), as
// app/actions/CropStateCallback (Clarity's initialize, kind 0) builds them: they record nothing.
package session

import android.app.Application
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.DynamicConfig
import core.ActivityCapturer
import core.InteractionCapturer
import core.LifecycleTracker
import core.ViewCapturer
import core.WebViewCapturer
import factory.ComponentFactory
import registry.ClarityRepository

class FileStore(val application: Application)

class SessionRepository(
    val application: Application,
    val config: ClarityConfig,
    val dynamicConfig: DynamicConfig,
    val service: Any,
    val fileStore: FileStore,
    val repository: ClarityRepository
)

class SessionRecorder(
    val application: Application,
    val dynamicConfig: DynamicConfig,
    val factory: ComponentFactory,
    val sessionRepository: SessionRepository,
    val viewCapturer: ViewCapturer,
    val interactionCapturer: InteractionCapturer,
    val activityCapturer: ActivityCapturer,
    val webViewCapturer: WebViewCapturer?
)

class SessionManager(
    val recorder: SessionRecorder,
    val sessionRepository: SessionRepository,
    val repository: ClarityRepository,
    val lifecycleTracker: LifecycleTracker
)
