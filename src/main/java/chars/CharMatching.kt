package chars

/** Character comparisons of header values. */
object CharMatching {
    /** True when text, lower-cased, equals lowerCase. */
    @JvmStatic
    fun equalsLowerCase(text: CharSequence, lowerCase: String): Boolean {
        if (text.length != lowerCase.length) return false
        for (index in text.indices) {
            if (text[index].lowercaseChar() != lowerCase[index]) return false
        }
        return true
    }
}
