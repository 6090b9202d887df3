/*
 * Three-way response outcome, with UNKNOWN as a fallback value.
 */
package cz.ixlatia.domain.model

enum class ResponseStatus { SUCCESS, ERROR, UNKNOWN }
