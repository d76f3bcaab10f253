package locale

/**
 * What the language list is built from (app.language2.LanguageListProvider): the list itself is
 * fixed, so this holds nothing.
 */
class LocaleDataSource
