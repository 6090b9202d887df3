/*
 * Login and consent switches: social logins default on, guest login and marketing consent off.
 */
package cz.ixlatia.domain.model.config

data class AuthConfig(
    val marketingConsent: Boolean = false,
    val facebookLoginEnabled: Boolean = true,
    val googleLoginEnabled: Boolean = true,
    val guestLoginEnabled: Boolean = false,
)
