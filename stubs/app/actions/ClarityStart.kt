// Stand-ins for the Clarity SDK's start clock and start task (not served here), as
// app/actions/CropStateCallback (Clarity's initialize, kind 0) uses them: the task does nothing.
package app.actions

import android.content.Context
import com.microsoft.clarity.ClarityConfig

object ClarityClock {
    val startTime: Long = System.currentTimeMillis()
}

class BackgroundTask(val kind: Int, val config: ClarityConfig, val context: Context) : Runnable {
    override fun run() {}
}
