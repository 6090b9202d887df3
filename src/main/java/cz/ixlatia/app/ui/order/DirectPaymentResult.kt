/*
 * Carries a single redirect URL for a direct payment result.
 */
package cz.ixlatia.app.ui.order

data class DirectPaymentResult(val redirectUrl: String)
