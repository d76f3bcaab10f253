// Stand-in for the Clarity SDK's internal "initialized" holder (not served here), as
// app/actions/CropStateCallback (Clarity's initialize, kind 0) reads and sets it.
package clarity

import session.SessionManager

object ClarityState {
    var initialized: Boolean = false
    var instance: SessionManager? = null
}
