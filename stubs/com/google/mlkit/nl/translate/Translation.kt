// Stand-in for ML Kit on-device translation (com.google.mlkit:translate), which is not served here.
// It really translates, but only word by word from a small list of common picture words for each
// language below into English; a word it does not know is kept as written, and word order and
// grammar are not changed. Any other language pair, or a target other than English, is refused with
// an exception, like a model that cannot be had.
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Translation here is a fixed lookup into English with no model behind it, so every result comes
 * back at once and depends only on the word lists below.
 */
object TranslateLanguage {
    const val ENGLISH = "en"

    /**
     * There are nine codes here, while ML Kit's TranslateLanguage knows several dozen, so
     * fromLanguageTag and getAllLanguages answer from far fewer.
     */
    private val known = setOf("en", "es", "fr", "de", "it", "pt", "nl", "tr", "ru")

    /** The language code, or null when the stand-in has no word list for it. */
    @JvmStatic
    fun fromLanguageTag(tag: String): String? = tag.substringBefore('-').lowercase().takeIf { it in known }

    @JvmStatic
    fun getAllLanguages(): List<String> = known.toList()
}

class TranslatorOptions private constructor(val sourceLanguage: String, val targetLanguage: String) {
    class Builder {
        private var source = ""
        private var target = ""
        fun setSourceLanguage(language: String) = apply { source = language }
        fun setTargetLanguage(language: String) = apply { target = language }
        fun build() = TranslatorOptions(source, target)
    }
}

object Translation {
    @JvmStatic
    fun getClient(options: TranslatorOptions): Translator = Translator(options)
}

class Translator internal constructor(private val options: TranslatorOptions) {
    /**
     * Nothing is downloaded and the task is already complete, whereas ML Kit fetches a model over
     * the network.
     */
    fun downloadModelIfNeeded(): Task<Void?> =
        if (supported()) Tasks.forResult(null)
        else Tasks.forException(IllegalStateException("No translation model for ${options.sourceLanguage} -> ${options.targetLanguage}"))

    fun translate(text: String): Task<String> {
        if (!supported()) return Tasks.forException(IllegalStateException("No translation model for ${options.sourceLanguage} -> ${options.targetLanguage}"))
        val words = dictionary[options.sourceLanguage].orEmpty()
        // Each run of letters is looked up on its own; spaces and punctuation stay where they were.
        val translated = Regex("\\p{L}+").replace(text) { match ->
            val english = words[match.value.lowercase()] ?: return@replace match.value
            // A leading capital survives the lookup: Spanish "Gato en la casa" gives "Cat in the
            // house", and "Gato azul" gives "Cat blue".
            if (match.value.first().isUpperCase()) english.replaceFirstChar { it.uppercase() } else english
        }
        return Tasks.forResult(translated.replace(Regex(" {2,}"), " ").trim())
    }

    fun close() {}

    private fun supported() = options.targetLanguage == TranslateLanguage.ENGLISH &&
        (options.sourceLanguage == TranslateLanguage.ENGLISH || dictionary.containsKey(options.sourceLanguage))

    private companion object {
        val dictionary: Map<String, Map<String, String>> = mapOf(
            "es" to mapOf("gato" to "cat", "perro" to "dog", "casa" to "house", "árbol" to "tree", "sol" to "sun", "luna" to "moon", "mar" to "sea", "montaña" to "mountain", "ciudad" to "city", "bosque" to "forest", "flor" to "flower", "rojo" to "red", "azul" to "blue", "verde" to "green", "noche" to "night", "un" to "a", "una" to "a", "el" to "the", "la" to "the", "en" to "in", "con" to "with", "y" to "and", "de" to "of", "bajo" to "under", "sobre" to "on", "hermoso" to "beautiful", "hermosa" to "beautiful"),
            "fr" to mapOf("chat" to "cat", "chien" to "dog", "maison" to "house", "arbre" to "tree", "soleil" to "sun", "lune" to "moon", "mer" to "sea", "montagne" to "mountain", "ville" to "city", "forêt" to "forest", "fleur" to "flower", "rouge" to "red", "bleu" to "blue", "vert" to "green", "nuit" to "night", "un" to "a", "une" to "a", "le" to "the", "la" to "the", "les" to "the", "dans" to "in", "avec" to "with", "et" to "and", "de" to "of", "sous" to "under", "sur" to "on", "beau" to "beautiful", "belle" to "beautiful"),
            "de" to mapOf("katze" to "cat", "hund" to "dog", "haus" to "house", "baum" to "tree", "sonne" to "sun", "mond" to "moon", "meer" to "sea", "berg" to "mountain", "stadt" to "city", "wald" to "forest", "blume" to "flower", "rot" to "red", "blau" to "blue", "grün" to "green", "nacht" to "night", "ein" to "a", "eine" to "a", "der" to "the", "die" to "the", "das" to "the", "im" to "in the", "in" to "in", "mit" to "with", "und" to "and", "unter" to "under", "auf" to "on", "schön" to "beautiful", "schöne" to "beautiful"),
            "it" to mapOf("gatto" to "cat", "cane" to "dog", "casa" to "house", "albero" to "tree", "sole" to "sun", "luna" to "moon", "mare" to "sea", "montagna" to "mountain", "città" to "city", "foresta" to "forest", "fiore" to "flower", "rosso" to "red", "blu" to "blue", "verde" to "green", "notte" to "night", "un" to "a", "una" to "a", "il" to "the", "la" to "the", "nel" to "in the", "con" to "with", "e" to "and", "di" to "of", "sotto" to "under", "sul" to "on the"),
            "pt" to mapOf("gato" to "cat", "cachorro" to "dog", "cão" to "dog", "casa" to "house", "árvore" to "tree", "sol" to "sun", "lua" to "moon", "mar" to "sea", "montanha" to "mountain", "cidade" to "city", "floresta" to "forest", "flor" to "flower", "vermelho" to "red", "azul" to "blue", "verde" to "green", "noite" to "night", "um" to "a", "uma" to "a", "o" to "the", "a" to "the", "no" to "in the", "na" to "in the", "com" to "with", "e" to "and", "de" to "of"),
            "nl" to mapOf("kat" to "cat", "hond" to "dog", "huis" to "house", "boom" to "tree", "zon" to "sun", "maan" to "moon", "zee" to "sea", "berg" to "mountain", "stad" to "city", "bos" to "forest", "bloem" to "flower", "rood" to "red", "blauw" to "blue", "groen" to "green", "nacht" to "night", "een" to "a", "de" to "the", "het" to "the", "in" to "in", "met" to "with", "en" to "and", "onder" to "under", "op" to "on"),
            "tr" to mapOf("kedi" to "cat", "köpek" to "dog", "ev" to "house", "ağaç" to "tree", "güneş" to "sun", "ay" to "moon", "deniz" to "sea", "dağ" to "mountain", "şehir" to "city", "orman" to "forest", "çiçek" to "flower", "kırmızı" to "red", "mavi" to "blue", "yeşil" to "green", "gece" to "night", "bir" to "a", "ve" to "and", "ile" to "with"),
            "ru" to mapOf("кот" to "cat", "кошка" to "cat", "собака" to "dog", "дом" to "house", "дерево" to "tree", "солнце" to "sun", "луна" to "moon", "море" to "sea", "гора" to "mountain", "город" to "city", "лес" to "forest", "цветок" to "flower", "красный" to "red", "синий" to "blue", "зелёный" to "green", "ночь" to "night", "и" to "and", "в" to "in", "с" to "with", "под" to "under", "на" to "on"),
        )
    }
}
