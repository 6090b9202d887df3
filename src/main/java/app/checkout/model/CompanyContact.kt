/*
 * Holds company contact and address fields, each optional and null by default.
 */
package app.checkout.model

data class CompanyContact(
    val name: String? = null,
    val email: String? = null,
    val street: String? = null,
    val city: String? = null,
    val zip: String? = null,
    val ico: String? = null,
    val dic: String? = null,
)
