package app.navigation

import events.NavEvent

/** A picture picked in the photo-lab gallery: its path, and the original's path where it was edited. */
data class ImageSelectedEvent(val path: String, val basePath: String) : NavEvent

/** A mask saved on the masking screen for the picture at remixImagePath. */
data class MaskSavedEvent(val remixImagePath: String, val maskImagePath: String) : NavEvent
