/*
 * Runs one AppPreferences read or write chosen by kind, with the preferences cast from repo.e.
 * Kinds 0, 3, 4 and 6 return a Boolean from evaluate, kind 5 calls readDefault on an
 * hrd_disclaimer_shown preference, and all other kinds run save and yield Unit. The ad-free check
 * in evaluate and the kind-7 increment in save share the Ad Free Generate_Counter key.
 */
package app.settings2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import com.google.android.gms.internal.measurement.c0_2

import app.prefs.BooleanPreference

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import app.settings.AppPreferences

import app.mirevel.AnalyticsTracker

class AppPrefsTask(
    val repo: c0_2,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0, 3, 4, 6 -> evaluate()
        5 -> (repo.e as AppPreferences).defaultSaveOptions.let { value ->
            BooleanPreference("hrd_disclaimer_shown", value.changes, value.preferences, value.coroutineContext).readDefault()
        }
        else -> save().let { Unit }
    }

    fun evaluate(): Boolean? = (repo.e as AppPreferences).let { prefs ->
        when (kind) {
            0 -> prefs.isGalleryFolderEnabled
            // Returns the stored flag, true when unset, then passes false for the same key to
            // putPref, so the read and the clear happen in one call.
            3 -> prefs.prefs.let { sp ->
                sp.getBoolean("Genie on text to image", true)
                    .also { AnalyticsTracker.putPref("Genie on text to image", false, sp) }
            }
            4 -> prefs.prefs.getBoolean("AppPrivacyPolicy", true)
            // Ad-free generation is allowed while today's counter is below the configured limit
            else -> try {
                // A non-numeric remote value makes toInt throw, and the outer catch returns false.
                val limit = FirebaseRemoteConfig.getInstance().getString("skip_an_ad").toInt()
                // Formatting today and parsing it back drops the time of day, so the comparison
                // with the stored date is by calendar day only.
                val today = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                    .format(Calendar.getInstance().time)
                val todayDate = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(today)
                val sp = prefs.prefs
                try {
                    val lastDate = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                        .parse(sp.getString("Last_Generate_Date", today) ?: today)
                    // A missing Last_Generate_Date defaults to today, which is not after itself,
                    // so the counter is not reset.
                    if (todayDate == null || todayDate.after(lastDate))
                        AnalyticsTracker.putPref("Ad Free Generate_Counter", 0, sp)
                    val c = sp.getInt("Ad Free Generate_Counter", 0)
                    // For example, limit 3 and counter 2 give true, while counter 3 gives true
                    // only when getPurchaseCount is above zero.
                    c < limit || prefs.getPurchaseCount() > 0
                } catch (_: Exception) { false }
            } catch (_: Exception) { false }
        }
    }

    fun save(): Unit = (repo.e as AppPreferences).let { prefs ->
        when (kind) {
            1 -> AppPreferences.updateGenerateCounter(prefs)
            // varaite_counter grows only while the variate disclaimer has not been shown.
            2 -> if (!prefs.isDisclaimerShown()) prefs.prefs.let { sp ->
                AnalyticsTracker.putPref("varaite_counter", sp.getInt("varaite_counter", 0) + 1, sp)
            }
            7 -> prefs.prefs.let { sp ->
                AnalyticsTracker.putPref("Ad Free Generate_Counter",
                    sp.getInt("Ad Free Generate_Counter", 0) + 1, sp)
            }
            else -> AnalyticsTracker.putPref("AppPrivacyPolicy", true, prefs.prefs)
        }
    }
}
