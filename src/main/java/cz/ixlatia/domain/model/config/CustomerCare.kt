/*
 * Customer care contact details; only the opening times list is required.
 */
package cz.ixlatia.domain.model.config

data class CustomerCare(
    val openTimes: List<OpenTimes>,
    val phone: String?,
    val phoneFormatted: String?,
    val email: String?,
    val whatsApp: String?,
)
