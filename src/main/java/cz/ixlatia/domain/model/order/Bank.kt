/*
 * Represents a bank with an identifier, display name and optional logo URL.
 */
package cz.ixlatia.domain.model.order

data class Bank(
    val id: String,
    val name: String,
    val logoUrl: String?,
)
