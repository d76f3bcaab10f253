package app.mirevel

import android.content.SharedPreferences

/**
 * Writes one value into the given preferences under its key, by the value's type.
 */
object AnalyticsTracker {
    @JvmStatic
    fun putPref(key: String, value: Any?, prefs: SharedPreferences) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
        }
        editor.apply()
    }
}
