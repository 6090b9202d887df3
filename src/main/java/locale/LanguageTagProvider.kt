package locale

/**
 * A platform locale as [LocaleItem] reads it: its IETF BCP 47 language tag.
 */
interface LanguageTagProvider {
    fun languageTag(): String
}
