/*
 * Holds a country's display name, name identifier and code, each nullable.
 */
package cz.ixlatia.domain.model.product

data class ProductCountry(
    val name: String?,
    val nameId: String?,
    val code: String?
)
