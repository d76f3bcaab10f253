// Stand-in for the Clarity SDK's internal component factory (not served here), as
// app/actions/CropStateCallback (Clarity's initialize, kind 0) calls it.
package factory

import android.app.Application
import android.content.Context
import registry.ClarityRepository

class ComponentFactory {
    companion object {
        fun createRepository(context: Context, projectId: String): ClarityRepository = ClarityRepository(projectId)

        /** The upload service; the stand-in uploads nothing. */
        fun createService(kind: Int, application: Application): Any = kind
    }
}
