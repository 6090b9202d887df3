/*
 * Holds the checkout contact section's state. The defaults give a CONTACTS section that is invalid
 * and disabled, with no contact data and no company contact.
 */
package app.checkout.model

data class ContactsSection(
    val type: SectionType = SectionType.CONTACTS,
    val valid: Boolean = false,
    val enabled: Boolean = false,
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val useCompanyContact: Boolean = false,
    val billingAllowed: Boolean = false,
    val companyContact: CompanyContact? = null,
    val summary: String? = null,
)
