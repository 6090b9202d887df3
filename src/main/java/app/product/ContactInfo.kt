package app.product

import cz.ixlatia.domain.model.config.CustomerCare

/**
 * How customer care is reached: its phone and e-mail, each absent when the config has none.
 */
data class ContactInfo(
    val phone: String?,
    val email: String?,
)

/** The contacts of the customer care config. */
fun CustomerCare.toContactInfo(): ContactInfo = ContactInfo(phone, email)
