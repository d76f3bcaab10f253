package updates

import events.EventEmitter

/**
 * What the splash reads the update check from: the EventEmitter that the activity's update check
 * emits its Idle/Loaded/Error states to.
 */
class ImagineUpdateHandler(@JvmField val imagineUpdateHandler: EventEmitter)
