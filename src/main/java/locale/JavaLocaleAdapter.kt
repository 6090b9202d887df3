/*
 * Exposes a java.util.Locale through LanguageTagProvider as its BCP 47 language tag.
 */
package locale

import java.util.Locale

class JavaLocaleAdapter(val javaLocale: Locale) : LanguageTagProvider {
    override fun languageTag(): String {
        return javaLocale.toLanguageTag()
    }
}
