package languages

/** One selectable language: its name as shown and its code. */
data class LanguageOption(val name: String, val code: LanguageCode)
