package languages

/** The languages the app can show, with their language tags. */
enum class LanguageCode(val tag: String) {
    EN("en"), AR("ar"), DE("de"), ES("es"), FA("fa"), FR("fr"), ID("in"), IT("it"), PT("pt"), RU("ru"), ZH("zh"), JA("ja"), TH("th"),
}
