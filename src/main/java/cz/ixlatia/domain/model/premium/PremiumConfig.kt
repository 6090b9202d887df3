/*
 * Premium settings that default to disabled with promoting on. Only freeExpressEnabled has no
 * default and must be passed.
 */
package cz.ixlatia.domain.model.premium

data class PremiumConfig(
    val enabled: Boolean = false,
    val name: String? = null,
    val email: String? = null,
    val termsOfUse: String? = null,
    val path: String? = null,
    val promotingEnabled: Boolean = true,
    val freeExpressEnabled: Boolean,
)
