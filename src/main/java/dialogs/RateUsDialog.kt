package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.ads.gma.RatingCallback
import com.mirator.aiart.R

/**
 * The rate-us dialog app/actions/CropStateCallback (kind 8) shows once, on the first save with
 * results: a short message, a button that rates (the callback opens the app's store page) and one
 * that closes it. Each way out closes the dialog, and closing runs the save action it was given.
 */
class RateUsDialog(context: Context, private val onDismiss: () -> Unit, val callback: RatingCallback) : AlertDialog(context) {
    init {
        setTitle(R.string.rate_us_title)
        setMessage(context.getString(R.string.rate_us_message))
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.rate_us_button)) { _, _ -> callback.rate() }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.close_label)) { _, _ -> }
        setOnDismissListener { onDismiss() }
    }
}
