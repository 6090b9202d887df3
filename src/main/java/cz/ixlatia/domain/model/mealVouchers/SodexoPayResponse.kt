/*
 * Holds a payment result: its status, a redirect URL and an optional error.
 */
package cz.ixlatia.domain.model.mealVouchers

import cz.ixlatia.domain.model.ResponseStatus

data class SodexoPayResponse(
    val status: ResponseStatus,
    val redirectUrl: String = "",
    val error: SodexoPayError?
)
