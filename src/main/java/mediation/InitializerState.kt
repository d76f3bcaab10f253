package mediation

import callback.InitCallback

/** The start-up state of a mediation SDK (0 failed or not started, 2 done) and who waits for it. */
class InitializerState {
    var state = 0
    val listeners = ArrayList<InitCallback>()
}
