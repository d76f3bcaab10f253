// Stand-in for the Clarity SDK's internal singletons (not served here), as app/actions/CropStateCallback
// (Clarity's initialize, kind 0) reads and sets them.
package registry

import session.FileStore

/** The SDK's local store of a project's recordings. */
class ClarityRepository(val projectId: String)

object ClarityRegistry {
    var repository: ClarityRepository? = null
    var fileStore: FileStore? = null
}
