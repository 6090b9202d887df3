/*
 * Wraps a locale so that equality, hashing and text form all go by its language tag.
 */
package locale

class LocaleItem(locale: JavaLocaleAdapter) {
    val locale: LanguageTagProvider = locale

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleItem) return false

        return if (this === other) {
            true
        } else {
            // Distinct items whose locales share a tag, such as en-US, compare equal.
            locale.languageTag() == other.locale.languageTag()
        }
    }

    override fun hashCode(): Int = locale.languageTag().hashCode()

    override fun toString(): String = locale.languageTag()
}
