package dialogs

import android.app.Dialog
import android.content.Context
import app.ads.gma.RatingCallback

/**
 * The rate-us dialog app/actions/CropStateCallback (kind 8) shows once, on the first save with
 * results; closing it runs the save action it was given.
 */
class RateUsDialog(context: Context, private val onDismiss: () -> Unit, val callback: RatingCallback) : Dialog(context) {
    init {
        setOnDismissListener { onDismiss() }
    }
}
