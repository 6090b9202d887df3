/*
 * Carries an optional country code, the only data a flag holds.
 */
package cz.ixlatia.domain.model.product

data class ProductFlag (
    val countryCode: String?
    )
