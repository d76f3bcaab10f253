package crop

import app.analytics2.CustomEvent

/** What the photo-lab crop screen tells its view model. */
sealed class CropEvent

/** An aspect ratio picked, in "w:h" form. */
data class CropEventSelect(val ratio: String) : CropEvent()

/** The crop saved; the analytics event to send. */
data class CropEventSave(val analyticsEvent: CustomEvent) : CropEvent()
