/*
 * Default language and allowed language codes for one market.
 */
package cz.ixlatia.common.configproviders

data class LanguageOptions(
    val defaultLanguage: String,
    val supportedLanguages: List<String>
)
