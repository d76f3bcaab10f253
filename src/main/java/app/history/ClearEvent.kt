package app.history

/** Tells the gallery screen that a picture could not be loaded (it clears its loading state). */
class ClearEvent
