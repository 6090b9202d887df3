/*
 * Carries the default currency as a plain currency code string.
 */
package cz.ixlatia.domain.model.config

data class CurrencyConfig(
    val defaultCurrencyCode: String,
)
