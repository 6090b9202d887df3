/*
 * Wraps a built premium URL string in its own type.
 */
package cz.ixlatia.app.usecases

public data class PremiumWebUrl(val url: String)
