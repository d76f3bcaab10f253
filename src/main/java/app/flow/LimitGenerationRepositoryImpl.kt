/*
 * Keeps a daily generation count for each model in a private SharedPreferences file, stored as a
 * JSON list of id, count and date entries, and exposes models with a recomputed availability flag.
 * observeLimitCounts fetches the models once, then maps them again each time the stored JSON
 * string changes. incrementLimitCount reads that string, resets stale days, adds one and writes it
 * back, so each write reaches the observer. Premium users get generationLimit and others get
 * nonPremGenerationLimit; -1 means unlimited.
 */
package app.flow

import android.content.Context
import androidx.core.content.edit
import app.featureconfig.TextToImageModelsFetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.logging.AppLogger
import app.logging.AdDebug
import app.model.Model
import app.model.PerDayLimitAgainstIds
import app.prefs.PreferenceStore
import app.prefs.TypedPreference
import repository.LimitGenerationRepository
import subscription.SubscriptionState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LimitGenerationRepositoryImpl(
    context: Context,
    private val getTextToImageModels: TextToImageModelsFetcher,
    private val json: Json,
    private val premiumStatus: SubscriptionState
) : LimitGenerationRepository {

    private val preferenceStore = PreferenceStore(
        context.getSharedPreferences(
            "limit_generation_persistence", Context.MODE_PRIVATE
        )
    )

    override suspend fun observeLimitCounts(): Flow<List<Model>> {
        val models = getTextToImageModels()

        // Each emitted string is turned into a one-shot inner flow, and flatMapMerge merges them
        // into a single stream of model lists.
        return (TypedPreference(COUNTER_KEY, "", preferenceStore.changes, preferenceStore.preferences, preferenceStore.coroutineContext, 1).changes() as Flow<String?>).flatMapMerge { data ->
            AppLogger.tag(TAG)
            AdDebug.log(data.toString())

            // With nothing stored yet, the models are emitted exactly as fetched.
            if (data.isNullOrEmpty()) {
                flow { emit(models) }
            } else {
                val notes: List<PerDayLimitAgainstIds> =
                    json.decodeFromString(data)
                flow {
                    val output = models.map { model ->
                        val countInfo = notes.find { it.id == model.id }

                        // Models without a stored entry pass through unchanged.
                        if ( countInfo != null) {
                            val isPremium = premiumStatus.isPremium()
                            val limit = if (isPremium) model.generationLimit else model.nonPremGenerationLimit

                            // A count from an earlier day counts as 0. With limit 5, a count of 5
                            // dated yesterday gives 0 < 5, so generation is allowed; the same
                            // count dated today gives false.
                            val generation = limit == -1 || (if (isBeforeToday(countInfo.lastUpdateDate)) 0 else countInfo.count) < limit

                            // Copies every field and replaces only the last argument with the
                            // computed flag.
                            Model(model.id, model.uniqueId, model.name, model.thumbnail, model.isPremium, model.hdrToggleEnable, model.unclipEnabled, model.stepsEnabled, model.variateEnabled, model.generationLimit, model.nonPremGenerationLimit, generation)
                        } else {
                            model
                        }
                    }

                    emit(output)
                }
            }
        }
    }

    override suspend fun incrementLimitCount(modelId: Int) {
        AppLogger.tag(TAG)
        AdDebug.log("Incrementing limit count")
        // first throws if no fetched model has this id.
        val limitModel = getTextToImageModels().first { it.id == modelId }

        val isPremium = premiumStatus.isPremium()

        val modelLimit = if (isPremium) limitModel.generationLimit else limitModel.nonPremGenerationLimit

        // Unlimited models are never written, so their flag is never recomputed.
        if (modelLimit == -1) {
            return
        }

        val prefs = preferenceStore.preferences
        val data = prefs.getString(COUNTER_KEY, "")

        // An empty list is seeded with a zero entry for this id, which the loop below raises to 1.
        val notes = if (data.isNullOrEmpty() || data == "[]") {
            listOf(PerDayLimitAgainstIds(modelId, 0, currentDateString()))
        } else {
            val notes: List<PerDayLimitAgainstIds> = json.decodeFromString(data)
            notes
        }
        var inserted = false
        var counters = notes.map { note ->
            @Suppress("NAME_SHADOWING") var note = note

            // The reset runs before the id check, so a stale entry for this model restarts at 1,
            // not at its old count plus one.
            if (isBeforeToday(note.lastUpdateDate)) {
                note = PerDayLimitAgainstIds(note.id, 0, currentDateString())
            }

            if (note.id == modelId) {
                inserted = true
                note = PerDayLimitAgainstIds(note.id, note.count + 1, currentDateString())
            }

            note
        }

        // A model not yet stored is appended with count 1.
        if (!inserted) {
            counters = counters + PerDayLimitAgainstIds(modelId, 1, currentDateString())
        }

        // This local name shadows the json field for the rest of the method.
        val json = json.encodeToString(counters)
        prefs.edit {
            putString(COUNTER_KEY, json)
            AppLogger.tag(TAG)
            AdDebug.log("incrementLimitCountForModel: $json")
        }
    }

    companion object {
        private const val TAG = "LimitGenerationRepositoryImpl"
        private const val COUNTER_KEY = "Generate_Counter_For_Models"
        private const val FORMAT_PATTERN = "dd-MMM-yyyy"

        fun currentDateString(): String {
            val now = Calendar.getInstance().time
            val dateFormat = SimpleDateFormat(FORMAT_PATTERN, Locale.ENGLISH)
            return dateFormat.format(now)
        }

        /** Returns true if [date] lies before today's date. */
        fun isBeforeToday(date: String): Boolean {
            val dateFormat = SimpleDateFormat(FORMAT_PATTERN, Locale.ENGLISH)
            val today = dateFormat.parse(currentDateString())
            // Both sides are parsed with the same day-only pattern, so the result is true only for
            // strictly earlier days and false for today.
            return today?.after(dateFormat.parse(date)) ?: false
        }
    }
}
