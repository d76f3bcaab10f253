/*
 * Wraps one private SharedPreferences file and offers typed reads of save options, disclaimer and
 * gallery flags, per-screen feature toggles and a daily generation quota. Toggle lookup merges a
 * JSON document from Firebase Remote Config with the subscription state. Without an active
 * subscription the remote value is returned as is. With one, the stored preference wins and the
 * remote value is its fallback. The quota works through updateGenerateCounter, which passes
 * "Generate_Counter" and "Last_Generate_Date" to AnalyticsTracker.putPref with this prefs
 * instance; getRemainingGeneratesToday reads those keys back from prefs and resets the counter on
 * a new day.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import app.mirevel.AnalyticsTracker
import subscription.SubscriptionState
import app.model.PinnedSettings
import app.prefs.PreferenceStore
import app.prefs.TypedPreference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.serialization.json.Json

class AppPreferences(
    private val context: Context,
    private val json : Json,
    private val subscription: SubscriptionState
) {
    /**
     * Every read in this class, and the PreferenceStore below, goes through this single named
     * file.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("SharedPreferenceImagine", Context.MODE_PRIVATE)
    val sharedPreferences: SharedPreferences get() = prefs
    /**
     * Lazy, so the PreferenceStore is built once, on first use, and then shared by
     * createSaveImageType and preferenceFlow.
     */
    val defaultSaveOptions by lazy {
        PreferenceStore(prefs)
    }

    /**
     * The getter runs on each access, so every read builds a new TypedPreference for "Save Image
     * Type" with default "png" and returns its changes().
     */
    val createSaveImageType get() =
        defaultSaveOptions.let { value ->
            TypedPreference("Save Image Type", "png", value.changes, value.preferences, value.coroutineContext, 1).changes()
        }

    fun isDisclaimerShown(): Boolean =
        prefs.getBoolean("variate_disclaimer_shown", false)

    val isGalleryFolderEnabled: Boolean
        get() = prefs.getBoolean("Gallery Folder", true)

    /**
     * A null remote value becomes a false default, and a value already stored under key overrides
     * the default.
     */
    private fun isToggleEnabled(key: String, isActive: Boolean?): Boolean {
        val active = isActive ?: false
        return prefs.getBoolean(key, active)
    }

    // Non-subscribers get the remote pinned defaults; subscribers get their stored choice.
     fun getToggleValue(selectedScreen: String, selectedToggle: String): Boolean? {

        // The pinned JSON is fetched and decoded on every call, and a malformed string makes
        // decodeFromString throw out of this method.
        val pinnedJson = FirebaseRemoteConfig.getInstance().getString("Pinned_Toggle")
         val pinnedSettings = json.decodeFromString(PinnedSettings.serializer(),pinnedJson)
        val isSubscribeActive = subscription.isActive()

         val textToImage = pinnedSettings.textToImage.settings
         val drasaRia = pinnedSettings.drasaRia.settings
         val fenbeTix = pinnedSettings.fenbeTix.settings

        // The toggle strings double as preference keys in the subscriber branches, so "ttm stesp"
        // must match exactly; an unknown screen or toggle gives null. For example, "ttm seed"
        // returns textToImage.seed for a non-subscriber. For a subscriber it returns the stored
        // "ttm seed", then the remote value if nothing is stored, then false if that is null.
        return when(selectedScreen) {

            "text to image" -> {
                if (!isSubscribeActive) {
                    when (selectedToggle) {
                        "ttm cfg" -> textToImage.cfg
                        "ttm seed" -> textToImage.seed
                        "ttm negative prompt" -> textToImage.negativePrompt
                        "ttm hd" -> textToImage.hd
                        "ttm stesp" -> textToImage.steps
                        "ttm aspect ratio" -> textToImage.aspectRatio
                        else -> null
                    }
                } else {
                    when (selectedToggle) {
                        "ttm cfg" -> isToggleEnabled("ttm cfg",textToImage.cfg)
                        "ttm seed" -> isToggleEnabled("ttm seed",textToImage.seed)
                        "ttm negative prompt" -> isToggleEnabled("ttm negative prompt",textToImage.negativePrompt)
                        "ttm hd" -> isToggleEnabled("ttm hd",textToImage.hd)
                        "ttm stesp" -> isToggleEnabled("ttm stesp",textToImage.steps)
                        "ttm aspect ratio" -> isToggleEnabled("ttm aspect ratio",textToImage.aspectRatio)
                        else -> null
                    }
                }
            }


            "image remix" -> {
                 if (!isSubscribeActive) {
                     when (selectedToggle) {
                         "ir negative prompt" -> drasaRia.negativePrompt
                         "ir cfg" -> drasaRia.cfg
                         "ir strength" -> drasaRia.strength
                         "ir seed" -> drasaRia.seed
                         else -> null
                     }
                 } else {
                     when(selectedToggle) {
                         "ir negative prompt" -> isToggleEnabled("ir negative prompt", drasaRia.negativePrompt)
                         "ir cfg" -> isToggleEnabled("ir cfg", drasaRia.cfg)
                         "ir strength" -> isToggleEnabled("ir strength", drasaRia.strength)
                         "ir seed" -> isToggleEnabled("ir seed", drasaRia.seed)
                         else -> null
                     }
                 }
            }

            "in painting" ->{
                if (!isSubscribeActive) {
                   when(selectedToggle){
                       "ip seed"-> fenbeTix.seed
                        "ip negative prompt"-> fenbeTix.negativePrompt
                        "ip cfg"-> fenbeTix.cfg
                       else-> null
                   }
                } else {
                    when (selectedToggle) {
                        "ip seed" -> isToggleEnabled("ip seed", fenbeTix.seed)
                        "ip negative prompt" -> isToggleEnabled("ip negative prompt", fenbeTix.negativePrompt)
                        "ip cfg" -> isToggleEnabled("ip cfg", fenbeTix.cfg)
                        else -> null
                    }
                }

            }
            else -> {
                null
            }
        }
    }

    /** The keys of the preferences as they change. */
    fun preferenceFlow() = defaultSaveOptions.changes

    /**
     * Read fresh on each access, with 0 when the key is absent.
     */
    val getBulkSaveCounter get() = prefs.getInt("bulk_save_counter", 0)

    /**
     * Stored as a Long under "FreeTries", with 0 when absent.
     */
    fun getPurchaseCount() = prefs.getLong("FreeTries", 0)


    companion object {
        // The new count is the stored value plus one, so the first call after a reset writes 1.
        fun updateGenerateCounter(appPrefs: AppPreferences) {
            val prefs = appPrefs.prefs
            AnalyticsTracker.putPref(
                "Generate_Counter",
                prefs.getInt("Generate_Counter", 0) + 1,
                prefs
            )

            val currentDate = Calendar.getInstance().time
            // This must match the pattern in getRemainingGeneratesToday, which parses the stored
            // date with it.
            val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
            val formattedDate = dateFormat.format(currentDate)

            AnalyticsTracker.putPref("Last_Generate_Date", formattedDate, prefs)
        }

    }

    // Resets the counter on a new day; false once the daily limit is reached without a subscription.
    fun getRemainingGeneratesToday(): Boolean {
        try {
            val formatter = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
            val currentDate = Calendar.getInstance().time
            val today = formatter.format(currentDate)
            // Formatting and then parsing drops the time of day, so a call at 14:30 compares as
            // midnight of today and the check below works by calendar day.
            val curr = formatter.parse(today)
            // When no date is stored, it defaults to today, so the counter is not reset.
            val last = formatter.parse(
                prefs.getString(
                    "Last_Generate_Date",
                    today
                ) ?: today
            )

            // The counter is reset only when the stored day is earlier than today; a null parse
            // result also resets it.
            if (curr?.after(last) ?: true) {
                AnalyticsTracker.putPref("Generate_Counter", 0, prefs)
            }

            // Remote Config holds a Long, which is narrowed to Int here.
            val max = FirebaseRemoteConfig.getInstance().getLong("generate_max_limit").toInt()
            val count = prefs.getInt("Generate_Counter", 0)
            // With max 5 and count 5, a non-subscriber gets false and a subscriber true; with
            // count 4 both get true.
            return !(count >= max && !subscription.isActive())
        } catch (e: Exception) {
            // Any exception, such as a stored date that cannot be parsed, bumps the counter and
            // rewrites today's date, then falls through to return true.
            updateGenerateCounter(this)
        }
        return true
    }
}
