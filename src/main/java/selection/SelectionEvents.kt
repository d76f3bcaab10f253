package selection

// Selection states that app/bottomsheet/PresetStateEmitter sends.

/** The selection was cleared. */
object Cleared

/** The selection was reset. */
object Reset
