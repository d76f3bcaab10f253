// Stand-in for ML Kit language identification (com.google.mlkit:language-id), which is not served
// here. It really guesses: the script of the letters picks the language for non-Latin text, and for
// Latin text a short list of very common words per language decides. It knows only the languages
// listed below; text it cannot place (too short, mixed, or another language) gives "und", as ML Kit
// does when it is unsure.
package com.google.mlkit.nl.languageid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LanguageIdentification {
    @JvmStatic
    fun getClient(): LanguageIdentifier = LanguageIdentifier()
}

class LanguageIdentifier internal constructor() {
    /** A BCP-47 code such as "en" or "fr", or "und". */
    fun identifyLanguage(text: String): Task<String> = Tasks.forResult(guess(text))

    fun close() {}

    companion object {
        const val UNDETERMINED_LANGUAGE_TAG = "und"

        private val scripts = listOf(
            Character.UnicodeScript.HIRAGANA to "ja", Character.UnicodeScript.KATAKANA to "ja",
            Character.UnicodeScript.HANGUL to "ko", Character.UnicodeScript.HAN to "zh",
            Character.UnicodeScript.CYRILLIC to "ru", Character.UnicodeScript.GREEK to "el",
            Character.UnicodeScript.ARABIC to "ar", Character.UnicodeScript.HEBREW to "he",
            Character.UnicodeScript.DEVANAGARI to "hi", Character.UnicodeScript.THAI to "th",
        )

        private val commonWords = mapOf(
            "en" to setOf("the", "a", "an", "of", "and", "with", "in", "on", "at", "is", "are", "my", "under", "over", "to", "for", "from", "by", "this", "that"),
            "es" to setOf("el", "la", "los", "las", "un", "una", "de", "del", "y", "con", "en", "es", "por", "para", "sobre", "bajo", "que"),
            "fr" to setOf("le", "la", "les", "un", "une", "des", "de", "du", "et", "avec", "dans", "sur", "sous", "est", "pour", "au", "aux"),
            "de" to setOf("der", "die", "das", "ein", "eine", "einem", "einer", "und", "mit", "im", "auf", "unter", "ist", "von", "für", "dem", "den"),
            "it" to setOf("il", "lo", "la", "gli", "le", "un", "una", "di", "del", "della", "e", "con", "nel", "sul", "sotto", "per"),
            "pt" to setOf("o", "a", "os", "as", "um", "uma", "de", "do", "da", "e", "com", "no", "na", "em", "sob", "para"),
            "nl" to setOf("de", "het", "een", "en", "met", "in", "op", "onder", "van", "voor", "is"),
            "tr" to setOf("bir", "ve", "ile", "bu", "şu", "altında", "üstünde", "için"),
        )

        internal fun guess(text: String): String {
            val letters = text.filter { it.isLetter() }
            if (letters.isEmpty()) return UNDETERMINED_LANGUAGE_TAG
            // Any kana marks Japanese even among Han characters.
            val counts = HashMap<String, Int>()
            for (ch in letters) {
                val script = Character.UnicodeScript.of(ch.code)
                scripts.firstOrNull { it.first == script }?.let { counts[it.second] = (counts[it.second] ?: 0) + 1 }
            }
            if ((counts["ja"] ?: 0) > 0) return "ja"
            val nonLatin = counts.maxByOrNull { it.value }
            if (nonLatin != null && nonLatin.value * 2 >= letters.length) return nonLatin.key
            val words = text.lowercase().split(Regex("[^\\p{L}]+")).filter { it.isNotEmpty() }
            val scores = commonWords.mapValues { (_, list) -> words.count { it in list } }
            val best = scores.maxByOrNull { it.value } ?: return UNDETERMINED_LANGUAGE_TAG
            // A word shared by two lists ("de", "la") decides nothing: the best must lead alone.
            if (best.value == 0 || scores.count { it.value == best.value } > 1) {
                // Short Latin text with no known word is most often English in this app.
                return if (best.value == 0 && words.isNotEmpty() && letters.all { it.code < 128 }) "en" else UNDETERMINED_LANGUAGE_TAG
            }
            return best.key
        }
    }
}
