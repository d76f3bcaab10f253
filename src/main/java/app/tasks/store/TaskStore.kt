package app.tasks.store

/** Settings of the device-gallery source: the album shown first, which holds every picture. */
class TaskStore {
    val defaultKey: String = "Recents"
}
