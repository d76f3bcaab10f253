// Stand-in for the Clarity SDK's internal log helper (not served here), as app/actions/CropStateCallback
// (Clarity's initialize, kind 0) calls it: the lines go to android.util.Log under the tag "Clarity".
package logging

import android.util.Log

object Logger {
    fun error(message: String) {
        Log.e("Clarity", message)
    }

    fun info(message: String) {
        Log.i("Clarity", message)
    }

    fun debug(message: String) {
        Log.d("Clarity", message)
    }
}
