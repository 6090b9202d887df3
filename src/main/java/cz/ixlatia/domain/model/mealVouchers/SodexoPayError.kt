/*
 * Describes an error by code, type and message; every field has a default, so it can be built with
 * no arguments.
 */
package cz.ixlatia.domain.model.mealVouchers

data class SodexoPayError(
    val code: Int = -1,
    val type: String = "",
    val message: String = ""
)
