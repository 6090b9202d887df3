/*
 * One HTTP header, held as its key and its value.
 */
package cz.ixlatia.domain.model.category

data class HttpHeader(
    val headerKey: String,
    val headerValue: String,
)
