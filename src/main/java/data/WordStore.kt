package data

/** Loads a list of words (app.adapter.MultiAdapter's keyword check reads it). */
interface WordStore {
    suspend fun load(): List<String>
}
